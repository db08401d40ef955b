/*
 * Declares an empty class with no fields, methods or event subscriptions.
 */
package com.dalranex.event;

public class GameEvents {
}
