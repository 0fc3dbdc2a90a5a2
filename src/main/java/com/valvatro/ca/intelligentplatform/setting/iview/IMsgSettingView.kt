/*
 * Marker type with no members that MsgPresenter receives as its view.
 */
package com.valvatro.ca.intelligentplatform.setting.iview

interface IMsgSettingView
