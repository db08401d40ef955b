/*
 * Declares an empty class with no fields, methods or constructor of its own.
 */
package com.dalranex.block;

public class ModBlockProperties
{
}
