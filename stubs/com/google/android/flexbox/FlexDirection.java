// Stand-in for flexbox-layout (com.google.android:flexbox): the main axis directions (only ROW is laid out).
package com.google.android.flexbox;

public interface FlexDirection {
    int ROW = 0;
}
