/*
 * A mutable holder for a search keyword and a flag. With no constructor arguments, the keyword
 * stays null and the flag false until the setters run, so readers must handle an unset keyword.
 */
package com.mivilor.sharingan.event;

public class SearchEvent {

    private String keyWord;

    private boolean searchTicket;//判断是不是召回搜索，（只有在点击搜索按钮后才会召回）

    public boolean isSearchTicket() {
        return searchTicket;
    }

    public void setSearchTicket(boolean searchTicket) {
        this.searchTicket = searchTicket;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }
}
