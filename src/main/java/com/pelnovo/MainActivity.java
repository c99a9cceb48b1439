package com.pelnovo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends ActionBarActivity
{
	//Declaración de los inputs y outputs:
    private EditText pesoInput;
    private EditText alturaInput;
    private EditText cinturaInput;
    private EditText caderaInput;
    TextView iccTextResult;
    TextView imcRes;
    TextView imcClass;
    TextView rangoPesoMinIdeal;
    TextView rangoPesoMaxIdeal;
    TextView iccVal;
    ImageView cuerpofigura;
    
    
   //Declaración de las variables para el IMC, el ICC y los rangos de peso "ideal":  
    double PesoMinIdeal;
    double PesoMaxIdeal;
    double cadera;
    double cintura;
    double IMC;
    double ICC;
    double altura;
    double peso;
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_main);
        
        //Se añaden los inputs y outputs y se asignan a la variable correspondiente:
        pesoInput = (EditText) findViewById (R.id.pesoInput);
        alturaInput = (EditText) findViewById (R.id.alturaInput);
        cinturaInput = (EditText) findViewById (R.id.cinturaInput);
        caderaInput = (EditText) findViewById (R.id.caderaInput);
        imcRes = (TextView) findViewById (R.id.imcRes);
        imcClass = (TextView) findViewById (R.id.imcClass);
        rangoPesoMinIdeal = (TextView) findViewById(R.id.rangoPesoMinIdeal);
        rangoPesoMaxIdeal = (TextView) findViewById(R.id.rangoPesoMaxIdeal);
        iccVal = (TextView) findViewById(R.id.iccVal);
        iccTextResult = (TextView) findViewById(R.id.iccTextResult);
        cuerpofigura = (ImageView) findViewById (R.id.cuerpofigura);
        
        
        	// The banner request is built with no extra targeting, and it is loaded once when the
        	// activity is created.
        	AdView adView = (AdView) this.findViewById(R.id.adView);
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
       
    
    }
    //Desde aquí comienza el cálculo con las operaciones para cada fórmula, las cuales han sido explicadas detenidamente al final del código:
	public void CalcActivity (View v)
    {    	
        // Each field is read as raw text, and an empty field, or one holding only a partial number
        // such as "." or "-", is replaced with "0" below before parsing. That way the zero checks
        // that follow treat a blank field the same as a typed zero.
        String pesoInputL = pesoInput.getText().toString();
        String alturaInputL = alturaInput.getText().toString();
        String caderaInputL = caderaInput.getText().toString();
        String cinturaInputL = cinturaInput.getText().toString();
        //Se hace uso de la función matches para comprobar si el texto de cada EditText se corresponde con el valor establecido:
        //Si hay un valor vacío o solo "." o "-" se establece su valor a cero.
        if (pesoInputL.matches("-?\\.?")){
            pesoInputL = "0";
        }
        if (alturaInputL.matches("-?\\.?")){
            alturaInputL = "0";
        }
        if (caderaInputL.matches("-?\\.?")){
            caderaInputL = "0";
        }
        if (cinturaInputL.matches("-?\\.?")){
            cinturaInputL = "0";
        }
        // Posteriormente se convierte el valor de string a double con la función "parseDouble":
        peso = Double.parseDouble(pesoInputL);
        altura = Double.parseDouble(alturaInputL);
        cadera = Double.parseDouble(caderaInputL);
        cintura = Double.parseDouble(cinturaInputL);
        ///////////////////////////////////////////////////////
        //Cálculo del IMC:
        ///////////////////////////////////////////////////////
        //Primero se comprueba si el peso y la altura son distintas de cero:
        if ((peso !=0)&&(altura != 0)){
        	//Si no son cero se comprueba si son mayores de cero.
        	//El siguiente condicional es necesario para un correcto funcionamiento
            if ((peso>0)&&(altura>0)){
               
            	//Se carga a la variable IMC el cálculo del IMC:
                IMC = peso /(altura*altura);
                // Height is entered in centimetres, so peso/altura² is in kg/cm² and has to be
                // scaled by 10,000 to reach kg/m². For example, 70 kg at 175 cm gives 70/30625 =
                // 0.0022857, and times 10000 that is an IMC of about 22.86.
                IMC = IMC*10000;
                //Se carga a la variable PesoMinIdeal la operación para calcular el peso mínimo:
                PesoMinIdeal = 18.5 *(altura*altura);
                //Se carga a la variable PesoMaxIdeal la operación para calcular el peso máximo:
                PesoMaxIdeal = 24.99 *(altura*altura);
                //A los pesos ideales mínimos y máximos es necesario dividirlos entre 10.000 altura en metros cuadrados:
                PesoMinIdeal = PesoMinIdeal/10000;
                // The same centimetre scaling applies to the weight range. At 175 cm,
                // 18.5*30625/10000 ≈ 56.66 kg and 24.99*30625/10000 ≈ 76.53 kg, which are the
                // weights that give IMC 18.5 and 24.99.
                PesoMaxIdeal = PesoMaxIdeal/10000;
                // Se muestra el resultado en su correspondiente output con la función setText() del IMC:
                imcRes.setText(Double.toString(IMC));
                //Se muestra el resultado en su correspondiente output con la función setText() del PesoMinIdeal:
                rangoPesoMinIdeal.setText(Double.toString(PesoMinIdeal));
                //Se muestra el resultado en su correspondiente output con la función setText():
                rangoPesoMaxIdeal.setText(Double.toString(PesoMaxIdeal));
                
            }
        }else{
            //Si alguno de los valores es cero se muestra el resultado en blanco:
        	imcRes.setText(" ");
        	// The class label is cleared here together with the numbers, because the chain below
        	// writes imcClass only when peso and altura are positive.
        	imcClass.setText(" ");
        	rangoPesoMinIdeal.setText(" ");
        	rangoPesoMaxIdeal.setText(" ");
        }
        //////////////////////////////////////////////////////
        //Cálculo del ICC:
        //////////////////////////////////////////////////////
        //Comprobación si los valores de la cadera y la cintura son distintos de cero:
        if ((cadera != 0) && (cintura != 0)){
            //Si son distintos a cero se comprueba si son mayores a cero:
        	if ((cadera > 0) && (cintura > 0)){
                //Finalmente se calcula el ICC dividiendo la cintura entre la cadera:
            	ICC = cintura/cadera;
                //Se asigna un valor de cadena a la variable iccVal:
                iccVal.setText(Double.toString(ICC));
            }
        }else{
        	// A dash marks a missing ICC, while the IMC outputs and the risk text are cleared with
        	// a blank space instead, and the body figure is removed.
        	iccVal.setText("-");
        	iccTextResult.setText(" ");
        	cuerpofigura.setImageDrawable(null);
        }
        //////////////////////////////////////////////////////
        //Colocación de las cadenas para cada clasificación del IMC:
        /////////////////////////////////////////////////////
                if ((IMC < 16)&&(peso > 0)&&(altura > 0)){
                    imcClass.setText (getString (R.string.delgadSev));
                    imcClass.setTextColor (Color.parseColor("#CC0000"));
                }
                else if ((IMC >= 16)&&(IMC < 17)&&(peso > 0)&&(altura > 0)){
                    // Each IMC class pairs a string resource with a colour. Classes at the same
                    // distance from normal reuse the same colour on both sides of the scale.
                    imcClass.setText (getString (R.string.delgadMod));
                    imcClass.setTextColor (Color.parseColor("#B96600"));
                }
                else if ((IMC >= 17)&&(IMC < 18.5)&&(peso > 0)&&(altura > 0)){
                    imcClass.setText (getString (R.string.delgadLev));
                    imcClass.setTextColor (Color.parseColor("#69238B"));
                }
                else if ((IMC >=18.5) && (IMC < 25) && (peso > 0 ) && (altura > 0)){
                    imcClass.setText (getString(R.string.norm));
                    imcClass.setTextColor (Color.parseColor("#557D00"));
                }
                else if ((IMC >=25) && (IMC < 30) && (peso > 0 ) && (altura > 0)){
                    imcClass.setText (getString(R.string.sobrep));
                    imcClass.setTextColor (Color.parseColor("#69238B"));
                }
                else if ((IMC >=30) && (IMC < 35) && (peso > 0 ) && (altura > 0)){
                    imcClass.setText (getString(R.string.ObesL));
                    imcClass.setTextColor (Color.parseColor("#B96600"));
                }
                else if ((IMC >=35) && (IMC < 40) && (peso > 0 ) && (altura > 0)){
                    imcClass.setText (getString(R.string.ObesMed));
                    imcClass.setTextColor (Color.parseColor("#CC0000"));
                }
                else if ((IMC >=40) && (peso > 0 ) && (altura > 0)){
                    imcClass.setText (getString(R.string.ObesMor));
                    imcClass.setTextColor (Color.parseColor("#800000"));
                }
                /////////////////////////////////////////
                //Colocación de las cadenas para clasificación del riesgo del ICC:
                ////////////////////////////////////////
                //Comprobar si el resultado es menor a 0.71 para saber si es bajo o muy bajo:
                if ((ICC < 0.71)&&(cintura > 0)&&(cadera > 0)){
                    iccTextResult.setText (getString (R.string.iccTxtResICCbajo)); //Se obtiene el string con la función getString.
                    cuerpofigura.setImageResource(R.drawable.cuerpoperam); //Se muestra la imagen correspondiente al tipo de cuerpo.
                }
                //Comprobar si el resultado es mayor a 0.71 y menor a 0.78 para saber si es bajo o muy bajo II:
                else if ((ICC >= 0.71)&&(ICC <= 0.78)&&(cintura > 0)&&(cadera > 0)){
                    iccTextResult.setText (getString (R.string.iccTxtResICCbajoII));//Se obtiene el string con la función getString.
                    cuerpofigura.setImageResource(R.drawable.cuerpoperam); //Se muestra la imagen correspondiente al tipo de cuerpo.
                }
                //Comprobar si el resultado es mayor a 0.78 y menor a 0.84 para saber si es normal:
                else if ((ICC >= 0.78)&&(ICC <= 0.84)&&(cintura > 0)&&(cadera > 0)){
                    iccTextResult.setText (getString (R.string.iccTxtResICCnormal));//Se obtiene el string con la función getString.
                    cuerpofigura.setImageResource(R.drawable.cuerpookm); //Se muestra la imagen correspondiente al tipo de cuerpo.
                }
                //Comprobar si el resultado es mayor a 0.84 y menor a 0.94 para saber si es muy alto y alto(II):
                else if ((ICC >= 0.84)&&(ICC <= 0.94)&&(cintura > 0)&&(cadera > 0)){
                    iccTextResult.setText (getString (R.string.iccTxtResICCaltoII));//Se obtiene el string con la función getString.
                    cuerpofigura.setImageResource(R.drawable.cuerpomanzanam); //Se muestra la imagen correspondiente al tipo de cuerpo.
                }
                //Comprobar si el resultado es mayor a 0.94 para saber si es alto:
                else if ((ICC > 0.94)&&(cintura > 0)&&(cadera > 0)){
                    iccTextResult.setText (getString (R.string.iccTxtResICCalto));//Se obtiene el string con la función getString.
                    cuerpofigura.setImageResource(R.drawable.cuerpomanzanam); //Se muestra la imagen correspondiente al tipo de cuerpo. 
                }
    }
    // Una vez lista la activity se añaden los items del menu.
    @Override
    public boolean onCreateOptionsMenu (Menu menu ){
        // Returning true is what makes the inflated menu appear.
        getMenuInflater().inflate (R.menu.main,menu); //Se crea el menu especificando el layout y los elementos del menú.
        return true;
    }
    //Método con el que se manejan todas las opciones.
    @Override
    public boolean onOptionsItemSelected (MenuItem item){
        boolean status = true;
        // Only the three menu ids handled here are consumed. Any other id falls through to the
        // default case, and its result is returned.
        switch (item.getItemId()){
        //Opción a la que se puede acceder compartiendo la app por las diferentes vías:
            case R.id.menu_item_share:
            	String subPromo = getString(R.string.subject); 
            	String textPromo = getString(R.string.promo); 
            	String urlPromo = "https://play.google.com/store/apps/details?id=com.pelnovo"; 
            	Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subPromo);
                // The promotional text and the store URL are joined with no separator, so any
                // spacing has to come from the end of the promo string resource.
                sendIntent.putExtra(Intent.EXTRA_TEXT, textPromo+urlPromo);
                startActivity(sendIntent);
                break;
             // Opción a la que se puede acceder para ir a la Activity HelpActivity:
            case R.id.help:
                Intent helpIntent = new Intent(MainActivity.this,HelpActivity.class); // Se especifica el Activity al que se dirige.
                startActivity(helpIntent); // Se activa.
                break;
                 // opción a la que se puede acceder para ir a la Activity Acercade:
            case R.id.acercaenl:
                Intent acercadeIntent = new Intent(MainActivity.this,Acercade.class); // Se especifica el Activity al que se dirige.
                startActivity(acercadeIntent); // se activa.
                break;
            default:
                status = super.onOptionsItemSelected (item);  // Las opciones no definidas se delegan en la implementación por defecto.
                break;
        }
        return status;
    }
   
}

////////////////////////////////////////////////////
// Explicación de las operaciones para el cálculo
//IMC = (peso/Math.pow(altura,2))*10000
//Peso mínimo ideal = 18.5 *(altura*altura)
//Peso máximo ideal = 24.99 *(altura*altura)
// ICC = cintura/cadera
/////////////////////////////////////////////
//  BODY MASS INDEX:
//  Severe Thinness         < 16
//  Moderate Thinness       16 - 17
//  Mild Thinness           17- 18,5
//  Normal                  18,5 – 25
//  Overweight              25 - 30
//  Obese Class I           30 - 35
//  Obese Class II          35 - 40
//  Obese Class III         > 40
