/*
 * A list of subtypes, each an id with its display name.
 */
package com.nw.cleansite.data

class RankConfig(val typeList: List<Item>) {
    class Item(val subtypeid: Int, val subtypeName: String)
}
