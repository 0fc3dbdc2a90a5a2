/*
 * Declares an empty public class that holds no state and defines no behaviour.
 */
package com.valvatro.ca.intelligentplatform;

public class DataBindingInfo {
}
