/*
 * Carries one letter from LetterView to ContactFragment over EventBus.
 */
package com.dranoto.lean;

/**
 * 用户按下某个字母（比如：A）对应的事件
 * 目前用于事件响应和广播
*/
public class MemberLetterEvent {
    public Character letter;
}
