/*
 * Holds a list of picture strings and has no paging fields.
 */
package com.elrenor.zxt.model.product;

import java.util.List;

public class PicData {

    public List<String> picList;
}
