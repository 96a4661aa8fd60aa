/*
 * Answer to an error report; ok stays false unless it is set.
 */
package com.garsatra.books.bean;

public class ErrorSubmitResult {
    public boolean ok;
}
