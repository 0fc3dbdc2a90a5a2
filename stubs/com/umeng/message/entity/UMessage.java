// Stand-in for com.umeng.message.entity.UMessage (Umeng push SDK, an outside service): a push
// message.
package com.umeng.message.entity;

/**
 * Unlike Umeng's class, it carries no message fields.
 */
public class UMessage {
}
