package com.selvavik.network;

import com.alibaba.fastjson.TypeReference;
import com.hb.module.core.entity.BaseData;
import com.hb.module.core.entity.Entity;
import com.hb.module.core.entity.user.CertificateCardVerify;
import com.selvavik.httpdata.FaceVerify;

import java.io.File;
import java.util.List;
import java.util.Map;

import common.lib.base.util.ImageEncodeUtil;

/**
 * Identity checks: pictures go to the server as Base64 form fields, through HttpApi's post.
 */
public class ApiClient {

    /** Uploads both sides of the ID card; a missing picture is sent as nothing. */
    public static Entity<CertificateCardVerify> uploadCertificateCardImages(String businessNumber, File front, File back) {
        Map<String, String> form = HttpApi.form("businessnumber", businessNumber,
                "front", front == null ? null : ImageEncodeUtil.encode(front.getPath()),
                "back", back == null ? null : ImageEncodeUtil.encode(back.getPath()));
        return HttpApi.post(HttpApi.PATH_IDCARD, form, new TypeReference<Entity<CertificateCardVerify>>() {
        }.getType(), new Entity<CertificateCardVerify>());
    }

    /** Confirms that the card read under serialNumber is the user's. */
    public static Entity<BaseData> confirmCertificateCard(String businessNumber, String serialNumber) {
        return HttpApi.post(HttpApi.PATH_IDCARD_CONFIRM, HttpApi.form("businessnumber", businessNumber, "serno", serialNumber),
                new TypeReference<Entity<BaseData>>() {
                }.getType(), new Entity<BaseData>());
    }

    /** Sends the liveness data and the face pictures taken during it. */
    public static Entity<FaceVerify> verifyFace(String delta, String businessNumber, List<String> imagePaths) {
        Map<String, String> form = HttpApi.form("businessnumber", businessNumber, "delta", delta);
        if (imagePaths != null) {
            for (int i = 0; i < imagePaths.size(); i++) {
                String image = ImageEncodeUtil.encode(imagePaths.get(i));
                if (image != null) {
                    form.put("image" + (i + 1), image);
                }
            }
        }
        return HttpApi.post(HttpApi.PATH_FACE_VERIFY, form, new TypeReference<Entity<FaceVerify>>() {
        }.getType(), new Entity<FaceVerify>());
    }
}
