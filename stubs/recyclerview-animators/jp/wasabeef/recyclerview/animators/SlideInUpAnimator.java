/*
 * Stand-in for recyclerview-animators' SlideInUpAnimator: the 2.x line built on the support library
 * is not served, so the rows are animated by the support library's DefaultItemAnimator.
 */
package jp.wasabeef.recyclerview.animators;

import android.support.v7.widget.DefaultItemAnimator;

public class SlideInUpAnimator extends DefaultItemAnimator {
}
