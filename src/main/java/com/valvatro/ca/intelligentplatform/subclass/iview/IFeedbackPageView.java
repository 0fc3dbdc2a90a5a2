/*
 * Tells the feedback page whether the load for a given flag succeeded.
 */
package com.valvatro.ca.intelligentplatform.subclass.iview;

public interface IFeedbackPageView {
    void getFeedbackList(boolean isSuccessful, int flag);
}
