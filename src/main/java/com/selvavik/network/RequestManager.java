/*
 * Sends a passport photo to the server for recognition and returns the parsed answer. The image
 * file is read and Base64-encoded on the calling thread before HttpApi.post runs, and goes out
 * together with the name field.
 */
package com.selvavik.network;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.hb.module.core.entity.Entity;
import com.selvavik.httpdata.PassportRecognizeData;

import common.lib.base.util.ImageEncodeUtil;

/**
 * Passport recognition: the picture goes to the server as a Base64 form field.
 */
public class RequestManager {
    public static Entity<PassportRecognizeData> recognizePassport(Context context, String imagePath, String imageName) {
        return HttpApi.post(HttpApi.PATH_PASSPORT, HttpApi.form("name", imageName, "image", ImageEncodeUtil.encode(imagePath)),
                new TypeReference<Entity<PassportRecognizeData>>() {
                }.getType(), new Entity<PassportRecognizeData>());
    }
}
