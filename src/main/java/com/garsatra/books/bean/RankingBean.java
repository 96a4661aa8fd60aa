/*
 * Serializable ranking entry with a cover, id, title and two rank strings.
 */
package com.garsatra.books.bean;

import java.io.Serializable;

public class RankingBean  implements Serializable{

    public String cover;
    public String totalRank;
    public String id;
    public String title;
    public String monthRank;

}
