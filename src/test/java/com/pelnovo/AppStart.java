/*
 * Launches MainActivity under Robolectric as the launcher would, optionally types values read from
 * system properties and presses Calcular through MainActivityTest.calcular, then prints every
 * visible text and renders the whole window to a PNG.
 */
package com.pelnovo;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

// Arranca la app como el lanzador: mvn -q test -Dtest=AppStart [-Dpeso= -Daltura= -Dcintura= -Dcadera=]
// Escribe los valores en los campos y pulsa Calcular, muestra los textos de la pantalla y la guarda en target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart {

    @Test
    public void arrancar() throws Exception {
        // visible() attaches the window so views are laid out and isShown can be true; without it
        // the decor view would have no size and createBitmap would throw.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Only the weight property decides whether to calculate; the other three are passed as
        // read, so a missing one reaches setText as null.
        if (System.getProperty("peso") != null) {
            MainActivityTest.calcular(activity, System.getProperty("peso"), System.getProperty("altura"),
                    System.getProperty("cintura"), System.getProperty("cadera"));
        }
        // Runs queued main-looper work so anything the click posted is done before texts are read
        // and the screen is drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View pantalla = activity.getWindow().getDecorView();
        mostrarTextos(pantalla);
        Bitmap imagen = Bitmap.createBitmap(pantalla.getWidth(), pantalla.getHeight(), Bitmap.Config.ARGB_8888);
        pantalla.draw(new Canvas(imagen));
        try (FileOutputStream salida = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect; target/ is resolved against
            // the working directory.
            imagen.compress(Bitmap.CompressFormat.PNG, 100, salida);
        }
    }

    private static void mostrarTextos(View vista) {
        if (vista instanceof TextView && vista.isShown()) {
            System.out.println(vista.getClass().getSimpleName() + ": " + ((TextView) vista).getText());
        }
        // The condition rechecks the ViewGroup type each turn, so leaf views end the recursion;
        // children are visited depth-first in layout order.
        for (int i = 0; vista instanceof ViewGroup && i < ((ViewGroup) vista).getChildCount(); i++) {
            mostrarTextos(((ViewGroup) vista).getChildAt(i));
        }
    }
}
