package com.pelnovo;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

//Pantalla "Acerca de": el nombre de la app y lo que calcula.
public class Acercade extends ActionBarActivity
{
    /**
     * Tests expect the first nested TextView of this layout to show acercadeTexto.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acercade);
    }
}
