/*
 * Represents one user by id, nickname, avatar and a level held as a string. Equality and hashing
 * use only the id, so two entries with the same id count as one in hash collections, while sorting
 * goes by level.
 */
package com.dranoto.living;

public class UserModel implements Comparable {

    private String id;
    private String userNicename;
    private String avatar;
    private String level;

    public String getLevel(){
        return level;
    }
    public void setLevel(String value){
        level = value;
    }

    public String getId() {
        return id;
    }

    public void setId(String value) {
        id = value;
    }

    public String getUser_nicename() {
        return userNicename;
    }

    public void setUser_nicename(String value) {
        userNicename = value;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String value) {
        avatar = value;
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        UserModel model = (UserModel) o;
        return this.id.equals(model.getId());
    }

    // Sorts by level, highest first; missing levels sort last
    @Override
    public int compareTo(Object o) {
        UserModel s = (UserModel) o;
        if (this.getLevel()==null||s.getLevel()==null){
            // If only this level is null, 1 - 0 = 1 puts this after s, and two null levels compare
            // as equal.
            return (this.getLevel()==null ? 1 : 0) - (s.getLevel()==null ? 1 : 0);
        }
        // Levels must parse as integers; with this at "2" and s at "5" the result is 5 - 2 = 3, so
        // the higher level sorts first.
        return Integer.parseInt(s.getLevel()) - Integer.parseInt(this.getLevel());
    }
}
