/*
 * Lets a bean be passed as a Parcelable by writing its whole JSON text as a single string. A class
 * using write in writeToParcel must use creator for its CREATOR so that both sides agree on that
 * one-string layout.
 */
package com.selvavik.httpdata;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * Carries the server's beans across screens as their JSON text.
 */
public class JsonParcels {

    public static void write(Object bean, Parcel dest) {
        dest.writeString(JSON.toJSONString(bean));
    }

    /**
     * Each call builds a new Creator bound to type. Only what JSON.toJSONString wrote comes back
     * when parsed.
     */
    public static <T> Parcelable.Creator<T> creator(final Class<T> type) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel source) {
                return JSON.parseObject(source.readString(), type);
            }

            @Override
            @SuppressWarnings("unchecked")
            public T[] newArray(int size) {
                // A generic T[] can't be created directly, so the array is made by reflection from
                // the class given.
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
