/*
 * Keeps separate RankingBean lists under male and female; Serializable.
 */
package com.garsatra.books.bean;

import java.io.Serializable;
import java.util.List;

public class RankingList implements Serializable {
    public List<RankingBean> male;
    public List<RankingBean> female;
}
