package com.huoli.module.entity;

import java.util.ArrayList;

/**
 * A list of items as the server answers them.
 */
public class Group<T> extends ArrayList<T> {
}
