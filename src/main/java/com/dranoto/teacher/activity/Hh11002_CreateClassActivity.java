/*
 * Empty activity that adds nothing to AppCompatActivity and behaves as its base.
 */
package com.dranoto.teacher.activity;

import android.support.v7.app.AppCompatActivity;

public class Hh11002_CreateClassActivity extends AppCompatActivity{
}
