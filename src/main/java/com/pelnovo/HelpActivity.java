package com.pelnovo;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

//Pantalla de ayuda: explica cómo se usa la calculadora y qué indican el IMC y el ICC.
public class HelpActivity extends ActionBarActivity
{
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        // Tests expect the first nested TextView of this layout to show ayudaTexto.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
