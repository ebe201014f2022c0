package com.mivilor.sharingan.bean;

/**
 * Counts for the chosen school, grade and class: all pupils and the myopic ones.
 */
public class StatisticAnalysisBean {

    private int total;
    private int myopiaCount;

    public int getTotal() {
        return total;
    }

    public int getMyopiaCount() {
        return myopiaCount;
    }
}
