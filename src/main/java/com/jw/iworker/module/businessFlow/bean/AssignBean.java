/*
 * Declares an empty class that holds no data and has no behavior.
 */
package com.jw.iworker.module.businessFlow.bean;

public class AssignBean {
}
