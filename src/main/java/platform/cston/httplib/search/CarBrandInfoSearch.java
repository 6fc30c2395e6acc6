/*
 * Shared object with three queries: all brands, the types of one brand and the models of one type.
 * Each passes its argument and listener straight to Cston.request(). None of them runs
 * CstonUtils.checkAuth first, so this class never builds a failure result of its own and every
 * answer comes from the request layer's callback.
 */
package platform.cston.httplib.search;

import platform.cston.httplib.Cston;

public class CarBrandInfoSearch{
	private static CarBrandInfoSearch instance = null;
	
	public static CarBrandInfoSearch getInstance()
    {
        if (instance == null)
        {
            synchronized (CarBrandInfoSearch.class)
            {
                if (instance == null)
                {
                	instance = new CarBrandInfoSearch();
                }
            }
        }
        return instance;
    }
	
	/**
	 *查询全部车品牌
	 */
	public void GetCarBrandResult(final OnResultListener.CarBrandResultListener listener){
		Cston.request().queryCarBrands(listener);
	}
	
	/**
	 *查询某车品牌全部车型
	 */
	public void GetCarTypeResult(String carbrand,final OnResultListener.CarTypeResultListener listener){
		Cston.request().queryCarTypes(carbrand, listener);
	}
	
	/**
	 *查询车型车名
	 */
	public void GetCarModelResult(String cartype,final OnResultListener.CarModelResultListener listener){
		Cston.request().queryCarModels(cartype, listener);
	}
}
