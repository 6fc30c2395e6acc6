/*
 * Models a car-brand listing: a code, a result, an int amount and a list of DataEntity groups,
 * each holding a nameIndex and a list of CarBrandsEntity items with a picture path, name and id.
 * The three levels are Parcelable and nest. The outer object writes its list with writeList, each
 * group writes its brands with writeTypedList, and every reader consumes fields in the exact order
 * the matching writer produced them. toString on a group concatenates its brands' toString output
 * into one text block.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CarBrandResult implements Parcelable {
    private String code;
    private String result;
    public int amount;
    private List<DataEntity> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }



    public static class DataEntity implements Parcelable{

        public String nameIndex;
        private List<CarBrandsEntity> carBrands;

        public List<CarBrandsEntity> getCarBrands() {
            return carBrands;
        }

        public void setCarBrands(List<CarBrandsEntity> carBrands) {
            this.carBrands = carBrands;
        }

        @Override
        public String toString() {
            String bra = "";
            // Requires carBrands to be non-null, since isEmpty is called on it directly; an empty
            // list skips the loop and leaves bra as the empty string.
            if (!carBrands.isEmpty()) {
                for (int i = 0; i < carBrands.size(); i++) {
                    bra = bra + carBrands.get(i).toString();
                }
            }
            // Example: nameIndex "A" with one brand named "X", id "1" and no picture yields
            // nameIndex = A, then carBrands =, then {, a blank line, the three lines picturePath =
            // null, brandName = X and brandId = 1, a blank line, }, and a final blank line.
            return "nameIndex = " + nameIndex + "\n"
                    + "carBrands = " + "\n" + "{\n" + "\n" + bra + "}\n"
                    + "\n";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.nameIndex);
            // writeTypedList writes the element count and then each CarBrandsEntity's own fields,
            // matching createTypedArrayList with CarBrandsEntity.CREATOR in the constructor.
            dest.writeTypedList(this.carBrands);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.nameIndex = in.readString();
            this.carBrands = in.createTypedArrayList(CarBrandsEntity.CREATOR);
        }

        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };

        public static class CarBrandsEntity implements Parcelable{

            public String picturePath;
            public String brandName;
            public String brandId;

            @Override
            public String toString() {
                return " picturePath = " + picturePath + "\n"
                        + " brandName = " + brandName + "\n"
                        + " brandId = " + brandId + "\n"
                        + "\n";
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.picturePath);
                dest.writeString(this.brandName);
                dest.writeString(this.brandId);
            }

            public CarBrandsEntity() {
            }

            protected CarBrandsEntity(Parcel in) {
                this.picturePath = in.readString();
                this.brandName = in.readString();
                this.brandId = in.readString();
            }

            public static final Creator<CarBrandsEntity> CREATOR = new Creator<CarBrandsEntity>() {
                @Override
                public CarBrandsEntity createFromParcel(Parcel source) {
                    return new CarBrandsEntity(source);
                }

                @Override
                public CarBrandsEntity[] newArray(int size) {
                    return new CarBrandsEntity[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.result);
        dest.writeInt(this.amount);
        // writeList tags each DataEntity with its type and class name, so readList can rebuild the
        // elements without knowing their type in advance; this differs from the typed-list form
        // used one level down.
        dest.writeList(this.data);
    }

    public CarBrandResult() {
    }

    protected CarBrandResult(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        this.amount = in.readInt();
        // readList appends into an existing list rather than creating one, so a fresh ArrayList is
        // made first; DataEntity's class loader lets it resolve the class names that writeList
        // wrote.
        this.data = new ArrayList<DataEntity>();
        in.readList(this.data, DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CarBrandResult> CREATOR = new Parcelable.Creator<CarBrandResult>() {
        @Override
        public CarBrandResult createFromParcel(Parcel source) {
            return new CarBrandResult(source);
        }

        @Override
        public CarBrandResult[] newArray(int size) {
            return new CarBrandResult[size];
        }
    };
}
