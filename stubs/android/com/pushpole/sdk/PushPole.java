// Stand-in for the PushPole push service SDK, which no registry serves: a plain stand-in that lets the
// app start. It registers nothing and receives no pushes.
package com.pushpole.sdk;

import android.content.Context;

public class PushPole {

    public static void initialize(Context context, boolean showDialog) {
    }
}
