package com.nw.cleansite.data

/** The hot search subtypes, one page each. */
class RankConfig(val typeList: List<Item>) {
    class Item(val subtypeid: Int, val subtypeName: String)
}
