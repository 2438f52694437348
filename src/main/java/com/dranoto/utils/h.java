/*
 * Loads two native libraries when the class is loaded and combines three strings through native
 * methods. mergeSorted runs each input through hOYTHJKJNBKJGYFGCF, splits each result into
 * one-character strings and merges them into one ascending list with StackArr. It joins that list
 * and returns what hMKLHUHYFKJJKHJKHJ gives for it. If loading fails only an error is logged, and
 * calls to the native methods then throw UnsatisfiedLinkError.
 */
package com.dranoto.utils;

import android.util.Log;

import java.util.LinkedList;

public class h {
    static {
        try {
            System.loadLibrary("apm-y");
            System.loadLibrary("apm-z");
        }catch (UnsatisfiedLinkError e) {
            Log.e("appLog","No libapm-remote-data-observer.so! Please check");
        }
    }

    public String mergeSorted(String a, String b,String c) {

        String nativePrepare_a=hOYTHJKJNBKJGYFGCF(a);
        String nativePrepare_b=hOYTHJKJNBKJGYFGCF(b);
        String nativePrepare_c=hOYTHJKJNBKJGYFGCF(c);

        char[] strsa=nativePrepare_a.toCharArray();
        char[] strsb=nativePrepare_b.toCharArray();
        char[] strsc=nativePrepare_c.toCharArray();

        // all characters are merged and sorted, then passed to the native finisher
        StackArr<String> stackArr = new StackArr<>();
        // Strings are compared with compareTo, so single characters sort by UTF-16 code unit and
        // duplicates are kept. If the prepared strings were "ba", "c" and "a", the joined string
        // would be "aabc".
        Object cm[] = stackArr.push(charsToStrings(strsa),charsToStrings(strsb),charsToStrings(strsc));
        StringBuffer bb = new StringBuffer();
        for (int i = 0; i < cm.length; i++) {
            bb.append((String) cm[i]);
        }
        String nativeFinish=hMKLHUHYFKJJKHJKHJ(bb.toString());

        return nativeFinish;
    }
    private String[] charsToStrings(char[] chars){
        // Each char becomes its own one-character String; a surrogate pair is split into its two
        // halves.
        String[] strings=new String[chars.length];
        for(int i=0;i<chars.length;i++){
            strings[i]=""+chars[i];
        }
        return strings;
    }

    // Implemented in the native libraries loaded above

    public native String hMKLHUHYFKJJKHJKHJ(String str);

    public native String hOYTHJKJNBKJGYFGCF(String str);

    public native String x();

    class StackArr<T extends Comparable<T>>{
        private LinkedList<T> items;
        public StackArr(){
            items = new LinkedList<>();
        }
        /**
         * Items persist across push calls on one instance, but mergeSorted makes a fresh StackArr
         * on every call.
         */
        public Object[] push(T[]... arrays){
            for(T[] array:arrays){
                this.insertAndSort(array);
            }
            return this.toObjectArray();
        }
        // appends the elements, then bubble-sorts the whole list
        private void insertAndSort(T[] array){
            for(int i=0;i<array.length;i++){
                items.add(array[i]);
            }
            // Each outer pass moves the largest remaining element to the end, so the list is
            // ascending after size() passes. Equal elements are never swapped, because only
            // compareTo > 0 swaps.
            for(int i=0;i<items.size();i++){
                for(int j=0;j<items.size()-i-1;j++){
                    if(items.get(j).compareTo(items.get(j+1))>0){
                        T temp=items.get(j);
                        items.set(j,items.get(j+1));
                        items.set(j+1,temp);
                    }
                }
            }
        }
        private Object[] toObjectArray(){
            // The array is exactly sized, so toArray fills it instead of allocating a new one.
            Object[] objects = new Object[items.size()];
            items.toArray(objects);
            return objects;
        }
    }

}
