/*
 * Entry activity that takes all its behaviour from GameActivity.
 */
package com.zensatec.learningclocksupernew;

import org.haxe.nme.GameActivity;

public class MainActivity extends GameActivity {
}
