/*
 * One page of results, with hasNextPage marking further pages.
 */
package com.valvatro.ca.intelligentplatform.qrcode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页数据
 */
public class PageBean<T> {
    public List<T> list = new ArrayList<>();
    public boolean hasNextPage;
}
