/*
 * Process-wide debug settings: the environment list offered by the switch dialog, and a click
 * listener handed to ControlView.
 */
package com.dalmevia.debuglibrary;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>调试模块配置参数</p>
 */
public class DebugConfig {
    public static List<String> DOMAINS = new ArrayList<>();

    public static void setOnClickFloatListener(View.OnClickListener onClickFloatListener) {
        ControlView.sOnClickListener = onClickFloatListener;
    }
}
