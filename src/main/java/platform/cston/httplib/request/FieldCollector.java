/*
 * Walks an object's class hierarchy by reflection and hands each non-null, non-transient field
 * value to a callback. The walk stops at HttpRequest, Object, or any class with a null or boot
 * class loader, so only fields declared by application subclasses are reported.
 */
package platform.cston.httplib.request;

import android.os.Parcelable;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import platform.cston.httplib.common.util.LogUtil;

final class FieldCollector {
	private static final ClassLoader bootClassLoader = String.class.getClassLoader();

	interface FieldCallback {
		public void onField(String key, Object val);
	}

	static void collectFields(Object obj, Class<?> clazz, FieldCallback callback) {
		while (obj != null && clazz != null && clazz != HttpRequest.class && clazz != Object.class) {
			final ClassLoader cl = clazz.getClassLoader();
			// Reaching a platform class ends the whole walk instead of skipping to its superclass.
			if (cl == null || cl == bootClassLoader)
				break;
			// 获取所有的字段
			Field[] fields = clazz.getDeclaredFields();
			if (fields != null && fields.length > 0) {
				for (Field f : fields) {
					// 过滤:序列化,Parcel
					int mod = f.getModifiers();
					// Transient fields and Parcelable.Creator fields are skipped, so they never
					// reach the callback.
					if (Modifier.isTransient(mod) || f.getType() == Parcelable.Creator.class)
						continue;
					// set accessible
					f.setAccessible(true);
					try {
						// 字段名
						String key = f.getName();
						// 字段值
						Object val = f.get(obj);
						// NULL检查
						if (val == null)
							continue;
						// 回调
						callback.onField(key, val);
					} catch (IllegalAccessException ex) {
						LogUtil.error(ex.getMessage(), ex);
					}
				}
			}
			// Subclass fields come before superclass fields, and a shadowed field name gives a
			// second callback with the same key.
			clazz = clazz.getSuperclass();
		}
	}
}
