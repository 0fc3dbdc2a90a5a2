/*
 * Response bean for one rule with an id, title and sort value, and its list of titled content
 * entries.
 */
package com.valvatro.ca.intelligentplatform.bean.response;

import java.util.List;

public class DisplayAdjustRule {

    public int id;
    public String title;
    public int sort;
    public List<Content> content;


    public static class Content {

        public String title;
        public String content;

    }
}
