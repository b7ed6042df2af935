package com.jw.iworker.module.member.model;

import java.io.Serializable;

/**
 * 列表筛选和排序模板，由 ListFilterOrderTemplateModelParse 从服务器数据解析
 */
public class ListFilterOrderTemplateModel implements Serializable {
}
