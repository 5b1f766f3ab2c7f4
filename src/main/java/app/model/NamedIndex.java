/*
 * Plain holder pairing a name with an integer index.
 */
package app.model;

public class NamedIndex {
    public String name;
    public int index;
    public NamedIndex(String name , int index){

        this.name = name;
        this.index = index;
    }
}
