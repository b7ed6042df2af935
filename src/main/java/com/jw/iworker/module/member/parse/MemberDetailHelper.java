/*
 * Declares the class but holds no fields or methods.
 */
package com.jw.iworker.module.member.parse;

public class MemberDetailHelper {

}
