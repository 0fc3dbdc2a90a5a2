/*
 * Assigns each bindable property name a fixed integer id, numbered 0 through 37 without gaps. The
 * mapper in DataBinderMapperImpl turns these same numbers back into names, so an id here and its
 * entry there must change together.
 */
package com.valvatro.ca.intelligentplatform;

public class BR {
  /**
   * Id 0 is reserved for _all, which stands for every property at once rather than one named
   * field; the named properties start at 1.
   */
  public static final int _all = 0;

  public static final int handleBy = 1;

  public static final int shelfDisplayBean = 2;

  public static final int country = 3;

  public static final int city = 4;

  public static final int codeAName = 5;

  public static final int displayName = 6;

  public static final int listener = 7;

  public static final int spaceBoxNum = 8;

  public static final int updatedDate = 9;

  public static final int statisticsList = 10;

  public static final int shelfName = 11;

  public static final int detailBean = 12;

  public static final int picUrlList = 13;

  public static final int province = 14;

  public static final int shelfDisplayId = 15;

  public static final int cPC = 16;

  public static final int handleDate = 17;

  public static final int logId = 18;

  public static final int secondArea = 19;

  public static final int storeName = 20;

  public static final int shelfDisplay = 21;

  public static final int addShelfStatus = 22;

  public static final int approvalStatus = 23;

  public static final int approvalLogList = 24;

  public static final int quantity = 25;

  public static final int presenter = 26;

  public static final int isDelete = 27;

  public static final int store = 28;

  public static final int receiveBy = 29;

  public static final int message = 30;

  public static final int shelfDetailList = 31;

  public static final int createdDate = 32;

  public static final int goodInfoBean = 33;

  public static final int firstArea = 34;

  public static final int comment = 35;

  public static final int sideShelfHeight = 36;

  /**
   * storeCode holds the highest id, 37, and InnerBrLookup in the mapper ends at the same key, so
   * convertBrIdToString(37) returns "storeCode".
   */
  public static final int storeCode = 37;
}
