package com.jw.iworker.hybrid.config;

import com.jw.iworker.IworkerApplication;

/**
 * 内置 H5 模块（如报表）的本地资源目录：更新包下载并解压到应用内部存储的 webapp 目录，
 * 页面从该目录以 file:// 加载；目录里没有时再到 assets/webapp 查找。
 */
public interface HybridConfig {

    String WEB_PATH = "/webapp/";

    String INTERNAL_STORAGE_WEB_PATH = IworkerApplication.getContext().getFilesDir() + WEB_PATH;

    String LOAD_WEB_PATH = "file://" + INTERNAL_STORAGE_WEB_PATH;
}
