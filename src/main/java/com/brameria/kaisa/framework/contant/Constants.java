package com.brameria.kaisa.framework.contant;

import android.os.Environment;

/**
 * 全局常量和设置
 */
public class Constants {

    /**
     * 服务器地址，默认指向本机上的替代服务器；启动参数 -Dkaisa.server 可改
     */
    public static String SERVER_URL = System.getProperty("kaisa.server", "http://127.0.0.1:8686");

    /**
     * 临时图片目录
     */
    public static final String FILE_PATH_TEMP = Environment.getExternalStorageDirectory().getPath() + "/kaisa/temp/";
}
