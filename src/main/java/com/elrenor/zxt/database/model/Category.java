/*
 * Holds one category record with parent and sort ids, and may hold child categories in
 * subCategory, so categories can form a tree.
 */
package com.elrenor.zxt.database.model;

import java.util.List;

public class Category {
    public int pid;
    public String name;
    public int parent_id;
    public int sort_id;
    public String create_time;

    public List<Category> subCategory;

    @Override
    public String toString() {
        // pid is printed under the label shopId, and subCategory prints each child through
        // List.toString.
        return "Category{" +
                "shopId=" + pid +
                ", name='" + name + '\'' +
                ", parent_id=" + parent_id +
                ", sort_id=" + sort_id +
                ", create_time='" + create_time + '\'' +
                ", subCategory=" + subCategory +
                '}';
    }
}
