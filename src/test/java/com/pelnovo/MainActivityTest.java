/*
 * Drives MainActivity through its real widgets under Robolectric: each test starts a fresh visible
 * activity, types into the four fields and clicks the button found by its label, then reads back
 * result texts, text colours and the body figure's drawable resource. Menu tests pick action-bar
 * items, catch the Intent the activity starts, and open the target screen with it to compare its
 * first text with the expected string.
 */
package com.pelnovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toolbar;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Rebuilt before every test by arrancar, so typed values and results never carry over between
     * tests.
     */
    private MainActivity activity;

    @Before
    public void arrancar() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    private String texto(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // Escribe los valores en los campos y pulsa Calcular; AppStart lo usa también.
    static void calcular(Activity activity, String peso, String altura, String cintura, String cadera) {
        ((EditText) activity.findViewById(R.id.pesoInput)).setText(peso);
        ((EditText) activity.findViewById(R.id.alturaInput)).setText(altura);
        ((EditText) activity.findViewById(R.id.cinturaInput)).setText(cintura);
        ((EditText) activity.findViewById(R.id.caderaInput)).setText(cadera);
        ArrayList<View> boton = new ArrayList<>();
        // The button is found by its label, not an id; FIND_VIEWS_WITH_TEXT matches any view whose
        // text contains the label ignoring case, and the first match is clicked, so no match
        // throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(boton, activity.getString(R.string.calcular), View.FIND_VIEWS_WITH_TEXT);
        boton.get(0).performClick();
    }

    private int figura() {
        // Robolectric's drawable shadow reports the resource id the image was loaded from,
        // compared against R.drawable values.
        return shadowOf(((ImageView) activity.findViewById(R.id.cuerpofigura)).getDrawable()).getCreatedFromResId();
    }

    // Elige la opción en el menú de la barra de acciones, como al tocarla.
    private Intent elegir(int id) {
        // Queued main-looper work runs first so any posted setup, such as building the options
        // menu, has finished before the menu is read.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        // The framework action bar's id is not public in android.R, so it is looked up by name in
        // the android package.
        Toolbar barra = activity.findViewById(activity.getResources().getIdentifier("action_bar", "id", "android"));
        barra.getMenu().performIdentifierAction(id, 0);
        // Returns the Intent Robolectric recorded from startActivity, or null if the action
        // started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String textoDe(Class<? extends Activity> pantalla, Intent intent) {
        Activity abierta = Robolectric.buildActivity(pantalla, intent).setup().get();
        View vista = abierta.findViewById(android.R.id.content);
        // Follows first children only, so the text must be first at each level; otherwise this
        // fails with a cast error or a null.
        while (!(vista instanceof TextView)) {
            vista = ((ViewGroup) vista).getChildAt(0);
        }
        return ((TextView) vista).getText().toString();
    }

    @Test
    public void muestraLosCuatroCamposYElBanner() {
        for (int id : new int[] {R.id.pesoInput, R.id.alturaInput, R.id.cinturaInput, R.id.caderaInput, R.id.adView}) {
            assertTrue(activity.findViewById(id).isShown());
        }
    }

    @Test
    public void calculaImcRangoEIcc() {
        calcular(activity, "70", "175", "80", "100");
        // 70 kg over 1.75 m squared (3.0625) gives 22.857.
        assertEquals(22.857, Double.parseDouble(texto(R.id.imcRes)), 0.001);
        assertEquals(activity.getString(R.string.norm), texto(R.id.imcClass));
        assertEquals(Color.parseColor("#557D00"), ((TextView) activity.findViewById(R.id.imcClass)).getCurrentTextColor());
        // The range bounds scale with 3.0625: 18.5 × 3.0625 = 56.656, and 76.532 matches 24.99 ×
        // 3.0625 = 76.531875 rounded.
        assertEquals(56.656, Double.parseDouble(texto(R.id.rangoPesoMinIdeal)), 0.001);
        assertEquals(76.532, Double.parseDouble(texto(R.id.rangoPesoMaxIdeal)), 0.001);
        // Waist over hip is 80 / 100, shown as "0.8" with no trailing zero, so the string is
        // compared exactly.
        assertEquals("0.8", texto(R.id.iccVal));
        assertEquals(activity.getString(R.string.iccTxtResICCnormal), texto(R.id.iccTextResult));
        assertEquals(R.drawable.cuerpookm, figura());
    }

    @Test
    public void camposVaciosDejanElImcEnBlancoYElIccConGuion() {
        // The first full calculation fills every result, so the blank one after it shows results
        // are cleared, not merely never set.
        calcular(activity, "70", "175", "80", "100");
        calcular(activity, "", "", "", "");
        assertEquals(" ", texto(R.id.imcRes));
        assertEquals(" ", texto(R.id.imcClass));
        assertEquals(" ", texto(R.id.rangoPesoMinIdeal));
        assertEquals(" ", texto(R.id.rangoPesoMaxIdeal));
        assertEquals("-", texto(R.id.iccVal));
        // Un punto solo, un número a medias, cuenta como campo vacío.
        calcular(activity, ".", "175", "80", "100");
        assertEquals(" ", texto(R.id.imcRes));
        assertEquals("0.8", texto(R.id.iccVal));
    }

    @Test
    public void clasesDelImc() {
        // Con 100 cm de altura el IMC es igual al peso.
        Object[][] casos = {
            {"15", R.string.delgadSev, "#CC0000"}, {"16.5", R.string.delgadMod, "#B96600"},
            {"17.5", R.string.delgadLev, "#69238B"}, {"18.5", R.string.norm, "#557D00"},
            {"25", R.string.sobrep, "#69238B"}, {"30", R.string.ObesL, "#B96600"},
            {"35", R.string.ObesMed, "#CC0000"}, {"40", R.string.ObesMor, "#800000"},
        };
        for (Object[] caso : casos) {
            // Waist and hip are blank so only the body-mass path runs; 18.5, 25, 30, 35 and 40 are
            // each expected in the class that starts there.
            calcular(activity, (String) caso[0], "100", "", "");
            assertEquals(activity.getString((Integer) caso[1]), texto(R.id.imcClass));
            assertEquals(Color.parseColor((String) caso[2]), ((TextView) activity.findViewById(R.id.imcClass)).getCurrentTextColor());
        }
    }

    @Test
    public void riesgoYFiguraDelIcc() {
        Object[][] casos = {
            {"70", R.string.iccTxtResICCbajo, R.drawable.cuerpoperam},
            {"78", R.string.iccTxtResICCbajoII, R.drawable.cuerpoperam},
            {"84", R.string.iccTxtResICCnormal, R.drawable.cuerpookm},
            {"90", R.string.iccTxtResICCaltoII, R.drawable.cuerpomanzanam},
            {"95", R.string.iccTxtResICCalto, R.drawable.cuerpomanzanam},
        };
        for (Object[] caso : casos) {
            // With hip at 100 cm the ratio is waist / 100: 0.70, 0.78, 0.84, 0.90, 0.95, one per
            // risk text; weight and height stay blank.
            calcular(activity, "", "", (String) caso[0], "100");
            assertEquals(activity.getString((Integer) caso[1]), texto(R.id.iccTextResult));
            assertEquals(caso[2], figura());
        }
    }

    @Test
    public void compartirEnviaElTextoYLaDireccion() {
        // The expected body is the promo string followed directly by the store address, with no
        // separator between them.
        Intent enviado = elegir(R.id.menu_item_share);
        assertEquals(Intent.ACTION_SEND, enviado.getAction());
        assertEquals("text/plain", enviado.getType());
        assertEquals(activity.getString(R.string.subject), enviado.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.promo) + "https://play.google.com/store/apps/details?id=com.pelnovo",
                enviado.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ayudaAbreLaPantallaDeAyuda() {
        Intent abierto = elegir(R.id.help);
        assertEquals(HelpActivity.class.getName(), abierto.getComponent().getClassName());
        // The screen is opened with the very Intent that was caught, so the check covers what was
        // actually launched.
        assertEquals(activity.getString(R.string.ayudaTexto), textoDe(HelpActivity.class, abierto));
    }

    @Test
    public void acercadeAbreLaPantallaAcercade() {
        Intent abierto = elegir(R.id.acercaenl);
        assertEquals(Acercade.class.getName(), abierto.getComponent().getClassName());
        assertEquals(activity.getString(R.string.acercadeTexto), textoDe(Acercade.class, abierto));
    }
}
