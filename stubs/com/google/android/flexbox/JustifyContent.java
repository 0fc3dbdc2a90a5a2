// Stand-in for flexbox-layout (com.google.android:flexbox): alignment along the main axis (only FLEX_START is laid out).
package com.google.android.flexbox;

public interface JustifyContent {
    int FLEX_START = 0;
}
