/*
 * Declares an empty class that carries no fields or behaviour.
 */
package com.telnolia.hihealthy.mine.m;

public class GetUserMessage {
}
