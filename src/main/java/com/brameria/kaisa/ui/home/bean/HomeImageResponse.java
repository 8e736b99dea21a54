/*
 * Response body that adds a list of carousel image strings to the BaseResponse fields, exposed
 * through a plain getter and setter.
 */
package com.brameria.kaisa.ui.home.bean;

import com.brameria.kaisa.framework.bean.BaseResponse;

import java.util.List;

public class HomeImageResponse extends BaseResponse {
    private List<String> carouselPic;//轮播图

    public List<String> getCarouselPic() {
        return carouselPic;
    }

    public void setCarouselPic(List<String> carouselPic) {
        this.carouselPic = carouselPic;
    }
}
