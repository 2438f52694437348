/*
 * Serializable holder for a term's id and name, with accessors that read and write both strings
 * without checks.
 */
package com.dranoto.living;

import java.io.Serializable;

public class TermModel implements Serializable{

    private String termId;
    private String name;

    public String getTerm_id() {
        return termId;
    }

    public void setTerm_id(String term_id) {
        this.termId = term_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
