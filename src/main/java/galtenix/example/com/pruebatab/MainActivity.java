/*
 * Plays audio and video files found in fixed storage folders, with artist filtering, search,
 * twenty named playlists, a five-band equalizer and notification controls, all inside one tabbed
 * activity. A scan that runs once (explorar, verArchivosDirectorio) fills master lists of paths,
 * names, tag text, artists and albums that share one index; filtro and busqueda copy matching
 * entries into the filtered lists shown in list2, and actualizalistas turns the file names stored
 * in elmlist into the playlist lists shown in list3. NEXT picks index GuardaPoc in the list chosen
 * by ListaActual, and playVideo builds a new MediaPlayer and equalizer for that file. seekUpdation
 * polls every 100 ms to move the seek bar, record the position and act on any command left in
 * CONTROL. Most state is static, so it outlives a recreated activity, and SharedPreferences keep
 * bands, flags and playlists between launches.
 */
package galtenix.example.com.pruebatab;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as the video surface's callback and as the player's buffering listener; of those callbacks
 * only surfaceDestroyed does any work.
 */
public class MainActivity extends AppCompatActivity
        implements MediaPlayer.OnBufferingUpdateListener, SurfaceHolder.Callback {

    /**
     * Replaced on every playVideo call, which releases the previous instance first;
     * surfaceDestroyed releases it and sets it to null, so every user checks for null before
     * calling it.
     */
    public static MediaPlayer mediaPlayer;//objeto que permite la reproduccion
    /**
     * sistemapausa is true between onPause and onResume; while it is set, playVideo sends mp4
     * files down the audio path and shows a toast. pause survives track changes because NEXT
     * pauses the new player again. verImagen switches verArchivosDirectorio into image-search mode
     * until the wanted image is found.
     */
    public static boolean sistemapausa = false, pause = true, verImagen = false;//pause bandera que indica que se pauso el reproductorpor el usuario
    /**
     * bandera makes a directory scan collect media files, and banderac makes it record subfolder
     * names. solap decides whether a finished track starts the next one, and accionauri decides
     * whether headset plug events pause playback.
     */
    private static boolean bandera1 = false, bandera2 = false, bandera = false, banderac = false, solap = false, primeruso = true, accionauri = false;
    /**
     * Playback position in milliseconds; seekUpdation copies the live position here every 100 ms
     * and playVideo seeks to it, so callers set it to 0 before NEXT to start a file from the
     * beginning.
     */
    public static int GuardaProgreso = 0;
    /**
     * Can be pushed one step past either end by next/previous; NEXT wraps it back into range
     * before using it.
     */
    private static int GuardaPoc = 0;//GuardaPoc almacena la posicion del tema en curso
    /**
     * nomTemaActual holds a file name with its extension, and display code cuts the last four
     * characters. seekUpdation compares CONTROL by reference with the literals "PAUSE", "NEXT",
     * "PREV" and "PLAY", so a match needs those same literal constants.
     */
    public static String Guardadireccion = null, Guardadimg = null, CONTROL, nomTemaActual = " ", datosTemaActual = " ";//CONTROL controla la accion del servicio
    /**
     * i and i2 are never reset: i2 is the next free slot in carpetaencontrada and i the next
     * folder to visit, so each loop in explorar picks up only the folders recorded by the scan
     * just before it. setimg is the ordinal of the folder image to show, and cuentaimg counts
     * images while scanning.
     */
    private static int i = 0, cuentaimg = 0, setimg = 0, i2 = 0, listaenrepro = 0;//i cuenta los directorios
    /**
     * While true, a long press on the filtered list deletes the file from storage instead of
     * adding it to a playlist.
     */
    private static boolean borrando = false;
    private int Cprogress = 0;
    /**
     * Static, so only the first onCreate of the process scans storage; later recreations reuse the
     * static lists.
     */
    private static boolean explorar = true;//indica si Explorar() ya se ejecuto
    public static boolean esVideo = false, raleatoria = false, galeatoria = false, ecuOn = false, esimgsig = false;
    /**
     * banda1..banda5 are the current band levels on a 0..10 scale, pbanda1..pbanda5 the user's
     * personal preset, and presetsecu runs from 1 to 7. ListaActual 0 plays the filtered list and
     * 1 plays the playlist lists. list (0..19) is the playlist on screen and listaagregar the
     * playlist that receives added items.
     */
    private static int banda1, banda2, banda3, banda4, presetsecu = 1, banda5 = 0, pbanda1, pbanda2, pbanda3, pbanda4, pbanda5, ListaActual = 0, art = 0, list = 0, guardaTab = 0, listaagregar = 0;
    /**
     * artistas keeps at most 200 names, with slots 0 and 1 fixed to the MUSICA and VIDEOS labels.
     * elmlist[p] holds up to 500 file names (not paths) for playlist p, and null marks a free
     * slot.
     */
    private static String artistas[] = new String[200], artistasaux[] = new String[1000], lista[] = new String[20], elmlist[][] = new String[20][500];
    private String carpetaencontrada[] = new String[50];
    private RelativeLayout PRINCIPAL;
    private static ImageView VIEW1, VIEW2, view3;
    /**
     * The ...2 lists and listaartistas, listaReproduccion1 and listaALBUMES are the master lists;
     * the ...4 lists with listaDatos and listaALBUMES2 form the filtered view; the ...3 lists with
     * listaReproduccion2 form the open playlist. Each group must be added to and removed from
     * together to keep indexes aligned.
     */
    private static List<String> listaReproduccion1, listaReproduccion2, listaNombresArchivos3, listaNombresArchivos4, listaRutasArchivos4, listaDatos, listaartistas, listaALBUMES, listaRutasArchivos3, listaNombresArchivos2, listaRutasArchivos2, listaALBUMES2;
    /**
     * Scratch lists rebuilt on each verArchivosDirectorio call, for one directory only.
     */
    private List<String> listaRutasArchivos, listaNombresArchivos;
    private ImageButton btn10, btn7, btn2, btn, cambiaPreset, cambiaPresetatras, bPlay, bNext, bPrev, bPause;
    private Button borrarvarios, button2, button4, button5, buscar;
    private Switch tgb, tgb2, aleatorio, switch2;
    private String directorioRaiz;
    private MediaMetadataRetriever retriv;
    private static Bitmap myBitmap;
    private LinearLayout linearPrinc;
    private VideoView videoView2;
    private static TextView textView2, textView6, adds, textView7, textView8, textView9, textView10, textView11;
    protected static TextView textView3;
    private static EditText textView4, textView12;
    public static Equalizer mEqualizer;
    private SurfaceHolder surfaceHolder2;
    protected static SeekBar skb, skb1, skb2, skb3, skb4, skb5;
    private static boolean iniciaheaset = false;
    private MusicIntentReceiver myreceiver;
    private static ListView list2, list3;
    private static boolean actionHeadset = true;
    private static TabHost TbH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; the window feature cannot be requested after content is
        // set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//quita titulo
        setContentView(R.layout.activity_main);
        PRINCIPAL = (RelativeLayout) findViewById(R.id.activity_main);
        // Screen stays on only while a video plays; playVideo turns this on and off.
        PRINCIPAL.setKeepScreenOn(false);
        linearPrinc = (LinearLayout) findViewById(R.id.linearPrinc);
        linearPrinc.setClickable(false);
//------------------------------------
        // Look up the AdView as a resource and load a request.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
//_______________________________INICIA PESTaÑAS (TABS)
        TbH = (TabHost) findViewById(R.id.tabhost);//carga objeto de archivo xml
        // setup() is required before adding tabs to a TabHost found by id.
        TbH.setup();
        TabHost.TabSpec tab1 = TbH.newTabSpec("tab1");
        TabHost.TabSpec tab4 = TbH.newTabSpec("tab4");
        TabHost.TabSpec tab2 = TbH.newTabSpec("tab2");
        TabHost.TabSpec tab3 = TbH.newTabSpec("tab3");

        // Cleared so that the first poll in seekUpdation does not act on a command left from an
        // earlier instance.
        CONTROL = null;
        tab1.setIndicator(getString(R.string.NOW));//activa titulo
        tab1.setContent(R.id.tab1);
        tab2.setIndicator(getString(R.string.LISTS));
        tab2.setContent(R.id.tab2);
        tab3.setIndicator(getString(R.string.CONFIG));
        tab3.setContent(R.id.tab3);
        tab4.setIndicator(getString(R.string.ALL));
        tab4.setContent(R.id.tab4);
        // Tabs are added in the order NOW, ALL, LISTS, CONFIG, so the listener and onCreate use
        // indexes 0 to 3 in that order.
        TbH.addTab(tab1);
        TbH.addTab(tab4);
        TbH.addTab(tab2);
        TbH.addTab(tab3);

        TbH.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
                // Every tab is first reset to the idle colours, and only the current tab is
                // highlighted at the end.
                for (int i = 0; i < TbH.getTabWidget().getChildCount(); i++) {
                    TbH.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#474747"));
                    TextView tv = (TextView) TbH.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
                    tv.setTextColor(Color.parseColor("#ffffff"));
                }

                // Dims the video view on every tab but the now-playing one.
                if (TbH.getCurrentTab() == 0) {
                    videoView2.setAlpha((float) 1.0);
                } else {
                    videoView2.setAlpha((float) 0.6);
                }

                // On the ALL tab the add button reads "<playlist name> + (<number of filtered
                // items>)", for example "Party + (12)".
                if (TbH.getCurrentTab() == 1)
                    button2.setText(lista[list] + " + (" + listaNombresArchivos4.size() + ")");

                // Opening the LISTS tab makes the playlist shown there the target for adding, and
                // rebuilds its lists from elmlist.
                if (TbH.getCurrentTab() == 2) {
                    listaagregar = list;
                    actualizalistas();
                    if (primeruso) {
                        Toast.makeText(getApplicationContext(), getString(R.string.AVISO), Toast.LENGTH_LONG).show();
                        Toast.makeText(getApplicationContext(), getString(R.string.AVISO2), Toast.LENGTH_LONG).show();
                        primeruso = false;
                    }
                }


                TbH.getTabWidget().getChildAt(TbH.getCurrentTab()).setBackgroundColor(Color.parseColor("#474747"));
                TextView tv = (TextView) TbH.getCurrentTabView().findViewById(android.R.id.title);
                tv.setTextColor(Color.parseColor("#ff8d00"));
            }
        });
//__________________________inicializa objetos
        VIEW1 = (ImageView) findViewById(R.id.imageView);
        VIEW2 = (ImageView) findViewById(R.id.imageView2);
        view3 = (ImageView) findViewById(R.id.imageView3);
        view3.setClickable(true);

        textView2 = (TextView) findViewById(R.id.textView2);
        textView4 = (EditText) findViewById(R.id.textView4);
        textView4.setEnabled(false);
        textView6 = (TextView) findViewById(R.id.textView6);
        textView7 = (TextView) findViewById(R.id.textView7);
        textView8 = (TextView) findViewById(R.id.textView8);
        textView9 = (TextView) findViewById(R.id.textView9);
        textView9.setText(getString(R.string.ECU));
        textView10 = (TextView) findViewById(R.id.textView10);
        textView10.setText(getString(R.string.REPRO));
        textView11 = (TextView) findViewById(R.id.textView11);
        textView12 = (EditText) findViewById(R.id.textView12);
        textView12.setEnabled(false);
        textView12.setInputType(InputType.TYPE_NULL);
        adds = (TextView) findViewById(R.id.adds);
        adds.setText(getString(R.string.ADDS));
        list2 = (ListView) findViewById(R.id.list2);
        list3 = (ListView) findViewById(R.id.list3);
        tgb = (Switch) findViewById(R.id.tgb1);
        tgb.setText(getString(R.string.ECUACT));
        tgb2 = (Switch) findViewById(R.id.tgb2);
        tgb2.setText(getString(R.string.REPETIR));
        aleatorio = (Switch) findViewById(R.id.switch1);
        aleatorio.setText(getString(R.string.ALEAT));

        // Plays the tapped playlist item. Shuffle is switched off around NEXT so that the tapped
        // index is played and not a random one, then switched back.
        list3.setOnItemClickListener(new AdapterView.OnItemClickListener() {//click en item listview de lista de reproduccion
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // NEXT reloads the playlist from listaenrepro, so this ties playback to the
                // playlist now on screen.
                listaenrepro = list;
                ListaActual = 1;
                GuardaProgreso = 0;
                GuardaPoc = position;
                MainActivity.pause = false;
                galeatoria = raleatoria;
                raleatoria = false;
                NEXT();
                raleatoria = galeatoria;
            }
        });
        list3.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() { //Metodo listener 2
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears only the first slot holding the same file name, and setting pt2 to 600
                // ends the loop; other slots with the same name stay.
                for (int pt2 = 0; pt2 < 500; pt2++) {//borra item de la lista
                    if (listaNombresArchivos3.get(position).equals(elmlist[list][pt2])) {
                        elmlist[list][pt2] = null;
                        pt2 = 600;
                    }
                }
                // The three playlist lists are removed at the same index to keep them aligned.
                listaNombresArchivos3.remove(position);
                listaRutasArchivos3.remove(position);
                listaReproduccion2.remove(position);
                actualizaLista();
                Toast.makeText(getApplicationContext(), getString(R.string.DELETED), Toast.LENGTH_SHORT).show();
                list3.setSelection(position);
                return true;
            }
        });
        // Plays the tapped item of the filtered list, with shuffle switched off for this one call.
        list2.setOnItemClickListener(new AdapterView.OnItemClickListener() {//click en item listview de la musica
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListaActual = 0;

                GuardaPoc = position;
                GuardaProgreso = 0;
                MainActivity.pause = false;
                galeatoria = raleatoria;
                raleatoria = false;
                NEXT();
                raleatoria = galeatoria;

            }
        });

        list2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() { //Metodo listener 2
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String ruta;
                File archivo;
                int a;

                // Delete mode removes the file from storage and then drops it from the master and
                // playlist lists.
                if (borrando) {
                    ruta = listaRutasArchivos4.get(position);
                    archivo = new File(ruta);
                    archivo.delete();

                    // The == test works because the path strings in the filtered and playlist
                    // lists are the same objects copied from listaRutasArchivos2. Setting a to -1
                    // starts the scan again at 0 after the increment, so every entry with that
                    // path is removed, one per pass.
                    for (a = 0; a < listaRutasArchivos2.size() || a < 0; a++) {
                        if (ruta == listaRutasArchivos2.get(a)) {
                            listaRutasArchivos2.remove(a);
                            listaNombresArchivos2.remove(a);
                            listaartistas.remove(a);
                            listaReproduccion1.remove(a);
                            listaALBUMES.remove(a);
                            a = -1;
                        }
                    }
                    for (a = 0; a < listaRutasArchivos3.size() || a < 0; a++) {
                        if (ruta == listaRutasArchivos3.get(a)) {
                            listaRutasArchivos3.remove(a);
                            listaNombresArchivos3.remove(a);
                            listaReproduccion2.remove(a);
                            a = -1;
                        }
                    }
                    // art++ followed by the previous-artist click (art--) runs filtro again for
                    // the same artist, rebuilding the filtered list without the deleted file.
                    actualizaLista();
                    art++;
                    btn.performClick();
                    list2.setSelection(position);
                    return true;
                }

                // Stores the file name in the first free slot of the target playlist and ends the
                // loop; if all 500 slots are taken, nothing is stored.
                for (int pt2 = 0; pt2 < 500; pt2++) {
                    if (elmlist[listaagregar][pt2] == null) {
                        elmlist[listaagregar][pt2] = listaNombresArchivos4.get(position);
                        pt2 = 600;
                    }
                }
                Toast.makeText(getApplicationContext(), getString(R.string.ADDED) + " " + lista[listaagregar], Toast.LENGTH_SHORT).show();
                actualizaLista();
                return true;
            }
        });

//__________________inicializa reproductor de video
        videoView2 = (VideoView) findViewById(R.id.videoView);
        surfaceHolder2 = videoView2.getHolder();
        // The activity receives the surface callbacks, so surfaceDestroyed can release the player
        // when the surface goes away.
        surfaceHolder2.addCallback(this);
        // Stays hidden until playVideo starts a video.
        videoView2.setVisibility(View.INVISIBLE);
        videoView2.setClickable(true);
        videoView2.setAlpha((float) 0.6);

        // Touching the video shows the control panel again and leaves fullscreen; returning true
        // consumes the touch.
        videoView2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                linearPrinc.setVisibility(View.VISIBLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                return true;
            }
        });
        // Only while a video plays: hides the panel and the navigation bar and goes fullscreen.
        linearPrinc.setOnClickListener(new View.OnClickListener() {//click en videoplayer en modo panel
            @Override
            public void onClick(View view) {
                if (esVideo) {
                    linearPrinc.setVisibility(View.INVISIBLE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        });
//____________Click imageview__________________
        view3.setOnClickListener(new View.OnClickListener() {//click en mini imagen
            @Override
            public void onClick(View view) {
                try {
                    setimg++;
                    cuentaimg = 0;
                    File file = new File(Guardadireccion);
                    verImagen = true;

                    view3.setVisibility(View.VISIBLE);
                    // Both scan flags are cleared so this folder pass only looks for images and
                    // adds no media or folder names.
                    bandera = false;
                    banderac = false;
                    verArchivosDirectorio(file.getParent());
                    if (verImagen)
                        setimg = 0;

                } catch (Exception e) {
                }
            }
        });

//    ______________Click Boton filtrar_________
        buscar = (Button) findViewById(R.id.BUSCAR);
        buscar.setText(R.string.BUSCAR);
        // Two-state button: the first click empties and enables the field, the second runs
        // busqueda on its text and locks the field again.
        buscar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!bandera2) {
                    textView4.setText("");
                    textView4.setEnabled(true);
                    buscar.setText(getString(R.string.OK));
                    bandera2 = true;
                    textView4.setInputType(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
                } else {
                    busqueda(textView4.getText().toString());
                    textView4.setEnabled(false);
                    bandera2 = false;
                    buscar.setText(getString(R.string.BUSCAR));
                    textView4.setInputType(InputType.TYPE_NULL);
                }
            }
        });
//    ______________Click Boton agrega_________
        button2 = (Button) findViewById(R.id.button2);
        // Adds every item in the filtered list to the target playlist. pt2 is not reset between
        // items, so each item goes into the next free slot after the previous one; once pt2
        // reaches 500, the remaining items are not stored.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pt2 = 0;
                boolean b = true;

                for (int pt = 0; pt < listaNombresArchivos4.size(); pt++) {
                    while (pt2 < 500 && b) {
                        if (elmlist[listaagregar][pt2] == null) {
                            elmlist[listaagregar][pt2] = listaNombresArchivos4.get(pt);
                            b = false;
                        }
                        pt2++;
                    }
                    b = true;
                }
                Toast.makeText(getApplicationContext(), getString(R.string.ADDED) + " " + lista[listaagregar], Toast.LENGTH_SHORT).show();
                actualizaLista();
            }
        });
//       ______________Click Boton vaciar_________
        button4 = (Button) findViewById(R.id.button4);
        button4.setText(getString(R.string.VACIAR));
        // Empties the open playlist on screen and frees all 500 of its slots in elmlist.
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pt2 = 0;
                listaRutasArchivos3.clear();
                listaNombresArchivos3.clear();
                listaReproduccion2.clear();
                actualizaLista();

                while (pt2 < 500) {
                    elmlist[list][pt2] = null;
                    pt2++;
                }
            }
        });
//      ______________Click Boton Borrar_____
        borrarvarios = (Button) findViewById(R.id.button3);
        borrarvarios.setText(getString(R.string.BORRAVAR));
        borrando = false;
        // Toggles delete mode for long presses in the filtered list; the text colour shows whether
        // it is on.
        borrarvarios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!borrando) {
                    borrarvarios.setTextColor(Color.parseColor("#FF8D00"));
                    borrando = true;
                    Toast.makeText(getApplicationContext(), getString(R.string.ACTDELETE), Toast.LENGTH_LONG).show();
                } else {
                    borrando = false;
                    borrarvarios.setTextColor(Color.parseColor("#FFFFFF"));
                    Toast.makeText(getApplicationContext(), getString(R.string.DESACTDELETE), Toast.LENGTH_SHORT).show();
                }
            }
        });
//   _________________Click boton artista anterior________
        btn = (ImageButton) findViewById(R.id.imageButton2);
        // Previous artist; filtro stops art at 0.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                art--;
                filtro();
            }
        });
// ___________________Click boton artista siguiente
        btn2 = (ImageButton) findViewById(R.id.imageButton3);
        // Next artist; filtro wraps art to 0 past the last name.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                art++;
                filtro();
            }
        });
// ___________________Click boton siguiente lista
        btn7 = (ImageButton) findViewById(R.id.imageButton7);
        // Next playlist; actualizalistas wraps list from 19 back to 0, and adding then targets the
        // playlist now shown.
        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list++;
                actualizalistas();
                listaagregar = list;
            }
        });
// ___________________Click boton previo lista
        btn10 = (ImageButton) findViewById(R.id.imageButton10);
        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list--;
                actualizalistas();
                listaagregar = list;
            }
        });
//       ______________Click Boton cambiar nombre_________
        button5 = (Button) findViewById(R.id.button5);
        button5.setText(getString(R.string.CAMBIANOM));
        // Two-state button: the first click enables the name field, the second stores its whole
        // text as the name of playlist list.
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!bandera1) {
                    textView12.setEnabled(true);
                    button5.setText(getString(R.string.GUARDANOM));
                    bandera1 = true;
                    textView12.setInputType(InputType.TYPE_TEXT_VARIATION_SHORT_MESSAGE);
                } else {
                    lista[list] = textView12.getText().toString();
                    textView12.setEnabled(false);
                    bandera1 = false;
                    button5.setText(getString(R.string.CAMBIANOM));
                    textView12.setInputType(InputType.TYPE_NULL);
                }
            }

        });
//        __________________________click switch tgb
        tgb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ecuOn is kept even without an equalizer and is applied when ecualizador builds
                // one.
                if (tgb.isChecked()) {
                    ecuOn = true;
                    if (mEqualizer != null) {
                        mEqualizer.setEnabled(true);//activa ecualizador
                        textView11.setVisibility(View.VISIBLE);
                    }
                } else {
                    ecuOn = false;
                    if (mEqualizer != null) {
                        mEqualizer.setEnabled(false);//desactiva ecualizador
                        textView11.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
//        ___________________click solape
        tgb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tgb2.isChecked()) {//si checkbox activo
                    solap = true;
                    VIEW2.setVisibility(View.VISIBLE);
                } else {
                    solap = false;//desactiva repetir cancion
                    VIEW2.setVisibility(View.INVISIBLE);
                }
            }
        });
//        ___________________click switch random
        aleatorio.setOnClickListener(new View.OnClickListener() {
            // raleatoria makes NEXT replace the index with a random one, including on previous and
            // next.
            @Override
            public void onClick(View v) {
                if (aleatorio.isChecked()) {
                    raleatoria = true;
                    VIEW1.setVisibility(View.VISIBLE);
                } else {
                    raleatoria = false;
                    VIEW1.setVisibility(View.INVISIBLE);
                }
            }
        });
//        ___________________click switch accion auri
        switch2 = (Switch) findViewById(R.id.switch2);
        switch2.setText(getString(R.string.PAUSARAL));
        // accionauri is read by MusicIntentReceiver to decide whether headset events pause
        // playback.
        switch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (switch2.isChecked()) {//si checkbox activo
                    accionauri = true;

                } else {
                    accionauri = false;
                }
            }
        });
//      _________________Click Boton now playing
        bPlay = (ImageButton) findViewById(R.id.bActual);
        // Alpha drops on press and returns on release, and the action runs on release. A paused
        // existing player is resumed; otherwise NEXT reloads the current index, from 0 for audio
        // but from the saved position for video.
        bPlay.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent arg1) {
                final int action = MotionEventCompat.getActionMasked(arg1);
                if (action == MotionEvent.ACTION_DOWN) {
                    view.setAlpha((float) 0.5);
                }
                if (action == MotionEvent.ACTION_UP) {
                    view.setAlpha((float) 1);
                    if (pause && (mediaPlayer != null)) {
                        mediaPlayer.start();
                    } else {
                        if (!esVideo)
                            GuardaProgreso = 0;
                        pause = false;
                        NEXT();
                    }
                    pause = false;
                }
                return true;
            }
        });

        bPause = (ImageButton) findViewById(R.id.bPause);
        // Pauses and sets pause, so later track changes stay paused until play is pressed.
        bPause.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent arg1) {
                final int action = MotionEventCompat.getActionMasked(arg1);
                if (action == MotionEvent.ACTION_DOWN) {
                    view.setAlpha((float) 0.5);
                }
                if (action == MotionEvent.ACTION_UP) {
                    view.setAlpha((float) 1);
                    if (mediaPlayer != null) {
                        mediaPlayer.pause();
                    }
                    pause = true;
                }
                return true;
            }
        });
        bNext = (ImageButton) findViewById(R.id.bSiguiente);
        // Goes to the next index; NEXT wraps past the end to 0, or chooses at random when shuffle
        // is on.
        bNext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent arg) {
                final int action = MotionEventCompat.getActionMasked(arg);
                if (action == MotionEvent.ACTION_DOWN) {
                    view.setAlpha((float) 0.5);
                }
                if (action == MotionEvent.ACTION_UP) {
                    view.setAlpha((float) 1);
                    GuardaPoc++;
                    GuardaProgreso = 0;
                    NEXT();
                }
                return true;
            }
        });
        bPrev = (ImageButton) findViewById(R.id.bPrevia);
        // Goes to the previous index; NEXT wraps below 0 to the last item.
        bPrev.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent arg) {
                final int action = MotionEventCompat.getActionMasked(arg);
                if (action == MotionEvent.ACTION_DOWN) {
                    view.setAlpha((float) 0.5);
                }
                if (action == MotionEvent.ACTION_UP) {
                    view.setAlpha((float) 1);
                    GuardaPoc--;
                    GuardaProgreso = 0;
                    NEXT();
                }
                return true;
            }
        });
// _________________Click boton preset hacia atras
        cambiaPresetatras = (ImageButton) findViewById(R.id.cambiaPresetatras);
        // Steps back through presets 1 to 7, wrapping from 1 to 7, and rebuilds the equalizer.
        cambiaPresetatras.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presetsecu--;
                if (presetsecu < 1)
                    presetsecu = 7;//cicla preset
                cambiaecupreset();
            }
        });
// _________________Click boton preset
        cambiaPreset = (ImageButton) findViewById(R.id.cambiaPreset);
        // Steps forward through presets 1 to 7, wrapping from 7 to 1.
        cambiaPreset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presetsecu++;
                if (presetsecu > 7)
                    presetsecu = 1;//cicla preset
                cambiaecupreset();
            }
        });
//_________________INICIA SeekBars
        skb = (SeekBar) findViewById(R.id.seekBar);
        skb1 = (SeekBar) findViewById(R.id.skb1);
        skb2 = (SeekBar) findViewById(R.id.skb2);
        skb3 = (SeekBar) findViewById(R.id.skb3);
        skb4 = (SeekBar) findViewById(R.id.skb4);
        skb5 = (SeekBar) findViewById(R.id.skb5);

        textView3 = (TextView) findViewById(R.id.textView3);

//        seeback event listener
        skb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only stores the value while dragging; the seek happens once, on release.
                Cprogress = progress;//almacena posicion barraseekbar
            }

            @Override
            public void onStartTrackingTouch(SeekBar skb) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar skb) {
                // mediaPlayer can be null after surfaceDestroyed, so the seek is skipped then.
                if (mediaPlayer != null)
                    mediaPlayer.seekTo(Cprogress + 1);
            }
        });
//        ___________________inicia deteccion conexcion de auricular
        iniciaheaset = false;
        myreceiver = new MusicIntentReceiver();
        // actionHeadset is true here, and onDestroy unregisters under the same test, so each
        // registration has one matching unregister.
        if (actionHeadset) {
            IntentFilter filter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);
            registerReceiver(myreceiver, filter);
        }
//--------------------------------------------------------------
        if (explorar) {
            directorioRaiz = Environment.getExternalStorageDirectory().getAbsolutePath();//obtiene directorio raiz
            listaReproduccion2 = new ArrayList<String>();//lista para titulos archivos de reproduccion
            listaReproduccion1 = new ArrayList<String>();//lista para titulos archivos de reproduccion
            listaartistas = new ArrayList<String>();//lista para artistas imcluye repetidos
            listaNombresArchivos2 = new ArrayList<String>();//lista para nombre de archivos mp3 de cancion
            listaRutasArchivos2 = new ArrayList<String>();//lista para rutas
            listaNombresArchivos3 = new ArrayList<String>();//lista para nombre de archivos mp3
            listaRutasArchivos3 = new ArrayList<String>();//lista para rutas
            listaNombresArchivos4 = new ArrayList<String>();//lista para nombre de archivos mp3
            listaRutasArchivos4 = new ArrayList<String>();//lista para rutas
            listaDatos = new ArrayList<String>();//lista para tags de album
            listaALBUMES = new ArrayList<String>();//lista de albumes incluye repetidos
            listaALBUMES2 = new ArrayList<String>();//lista de albumes sin repetir

            explorar();//ejecuta metodo explorar

            bandera = false;
            banderac = false;
            // The adapters are given the static lists themselves; actualizaLista and
            // actualizaLista2 later make new adapters over the same objects.
            ListViewAdapter2 adaptador2 = new ListViewAdapter2(this, listaNombresArchivos4, listaDatos);
            list2.setAdapter(adaptador2);
            ListViewAdapter adaptador3 = new ListViewAdapter(this, listaNombresArchivos3, listaReproduccion2);
            list3.setAdapter(adaptador3);

            // Built after the scan because it reads listaartistas; cargarConfiguracion then fills
            // the playlist names and slots.
            exploraart();
            cargarConfiguracion();
        }
        explorar = false;//evita volver a explorar en la siguiente creacion

        // If the saved tab is 0, tab 1 is clicked first so that the click on tab 0 is a real
        // change of tab and the listener colours the tabs.
        if (guardaTab == 0) {
            TbH.getTabWidget().getChildAt(1).performClick();
        }
        TbH.getTabWidget().getChildAt(guardaTab).performClick();
        // Starts the 100 ms poll loop; run reposts it until onDestroy removes it.
        seekUpdation();//actualiza barra de busqueda
        // art++ then the previous-artist click (art--) applies the current artist's filter again.
        art++;
        btn.performClick();//vuelve a aplicar el filtro del artista actual
        actualizaLista();//actualiza la lista cargando la lista elegida
        button2.setText(lista[list] + " + (" + listaNombresArchivos4.size() + ")");//titulo boton agregar + num elementos

        try {
            // Shows the title again after a recreation. Cutting four characters drops a
            // three-letter extension and its dot, so "song.mp3" shows "song"; the default " "
            // gives a negative end, which the empty catch absorbs.
            if (nomTemaActual != null) {
                int largo = nomTemaActual.length();//obtiene largo
                textView2.setText(nomTemaActual.substring(0, largo - 4));//titulo imageview
                textView7.setText(datosTemaActual);
                String puntos = " ";
                String extension = nomTemaActual;
                largo = extension.length();
                // Limits the panel title to 31 visible characters: a 40-character name gives largo
                // 35 and shows the first 31 characters plus "...", while a 20-character name shows
                // its first 16 characters plus " ".
                if (largo > 35) {
                    largo -= (largo - 35);
                    puntos = "...";
                }
                textView8.setText(extension.substring(0, (largo - 4)) + puntos);
            }

        } catch (Exception e) {
        }

        // Each decrement is undone by the click that follows: list-- with next-playlist reloads
        // the current playlist, and presetsecu-- with next-preset applies the current preset and
        // builds the equalizer.
        list--;
        btn7.performClick();
        presetsecu--;
        cambiaPreset.performClick();
        notificacion();

        // myBitmap is static, so the last cover is shown again after a recreation.
        if (myBitmap != null) {
            view3.setImageBitmap(myBitmap);
        } else
            view3.setVisibility(View.INVISIBLE);

        if (raleatoria == false)
            VIEW1.setVisibility(View.INVISIBLE);
        if (ecuOn == false)
            textView11.setVisibility(View.INVISIBLE);
        if (solap == false)
            VIEW2.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills artistas in three passes: collect names, null out duplicates, then compact. Slots 0
     * and 1 always hold the MUSICA and VIDEOS labels that filtro treats by extension.
     */
    public void exploraart() {//busca artistas
        String espacio = " ";
        String artistaant = null, artista, vacio = "";
        int posi, largo, k = 0, e = 0;

        k = 0;
        artistasaux[k] = getString(R.string.MUSICA);
        k++;
        artistasaux[k] = getString(R.string.VIDEOS);
        k++;
        // The first pass skips a name equal, ignoring case, to the one just taken, and any name of
        // one character or less, which excludes the " " stored for untagged files. For example
        // ["Abba", "abba", "Queen"] gives slots 2 and 3 as "Abba" and "Queen".
        for (posi = 0; posi < listaartistas.size() && posi < 1000; posi++) {
            artista = listaartistas.get(posi);
            largo = artista.length();
            if (!artista.equalsIgnoreCase(artistaant)) {
                if (largo > 1)
                    if (artista != null && artista != vacio && artista != espacio) {
                        artistasaux[k] = artista;
                        artistaant = artista;
                        k++;
                    }
            }
        }

        // The second pass nulls every later copy of each name, ignoring case, starting at slot 2
        // so the two fixed labels are never compared; e restarts at k + 1 each round, so a "Queen"
        // at 3 nulls a "QUEEN" at 9.
        for (k = 2, e = 3; k < 1000; k++, e = k + 1) {
            while (e < 1000) {
                if (artistasaux[k] == null || artistasaux[e] == null) {

                } else if (artistasaux[k].equalsIgnoreCase(artistasaux[e]))
                    artistasaux[e] = null;
                e++;
            }
        }

        // The third pass copies the non-null names in order into artistas and stops once 200 are
        // stored.
        for (k = 0, e = 0; k < 1000; k++) {
            if (artistasaux[k] != null) {
                artistas[e] = artistasaux[k];
                e++;
            }
            if (e > 199)
                k = 1000;
        }
    }

    /**
     * Rebuilds the filtered lists from the master lists for artistas[art]. art is forced into
     * range first: below 0 it becomes 0, and on an empty slot or at 100 or more it wraps to 0.
     */
    public void filtro() {

        int b = 0;

        if (art <= 0)
            art = 0;
        if (artistas[art] == null || art >= 100)
            art = 0;
        String PalabraArt = artistas[art];
        textView4.setText(PalabraArt);
        String palabra, ATI;
        listaRutasArchivos4.clear();
        listaNombresArchivos4.clear();
        listaDatos.clear();
        listaALBUMES2.clear();
        while (b < listaRutasArchivos2.size()) {
            ATI = listaartistas.get(b);

            // A tagged artist must match the tag exactly; the two labels instead match on the last
            // three letters of the file name.
            if (artistas[art].equals(ATI)) {
                listaRutasArchivos4.add(listaRutasArchivos2.get(b));
                listaNombresArchivos4.add(listaNombresArchivos2.get(b));
                listaDatos.add(listaReproduccion1.get(b));
                listaALBUMES2.add(listaALBUMES.get(b));
            } else {
                if (artistas[art].equalsIgnoreCase(getString(R.string.VIDEOS))) {
                    palabra = listaNombresArchivos2.get(b);
                    palabra = palabra.substring(palabra.length() - 3);
                    // Only mp4, avi and flv count as videos here, and only mp3, ogg and wav as
                    // music, so aac, m4a and 3gp files appear only under their tagged artist.
                    if (palabra.equals("mp4") || palabra.equals("avi") || palabra.equals("flv")) {
                        listaRutasArchivos4.add(listaRutasArchivos2.get(b));
                        listaNombresArchivos4.add(listaNombresArchivos2.get(b));
                        listaDatos.add(listaReproduccion1.get(b));
                        listaALBUMES2.add(listaALBUMES.get(b));
                    }
                } else if (artistas[art].equalsIgnoreCase(getString(R.string.MUSICA))) {
                    palabra = listaNombresArchivos2.get(b);
                    palabra = palabra.substring(palabra.length() - 3);
                    if (palabra.equals("mp3") || palabra.equals("ogg") || palabra.equals("wav")) {
                        listaRutasArchivos4.add(listaRutasArchivos2.get(b));
                        listaNombresArchivos4.add(listaNombresArchivos2.get(b));
                        listaDatos.add(listaReproduccion1.get(b));
                        listaALBUMES2.add(listaALBUMES.get(b));
                    }
                }
            }
            b++;
        }
        actualizaLista2();
        button2.setText(lista[listaagregar] + " + (" + listaNombresArchivos4.size() + ")");

    }

    /**
     * Case-insensitive prefix match against the file name and against the tag text ("artist  album
     * year"); each pair is cut to the shorter length before comparing. For example "ab" matches
     * "Abba.mp3"; an empty query matches every entry, since both sides become "".
     */
    public void busqueda(String ATI) {//busqueda
        if (ATI != null) {
            int b = 0;
            String palabra, palabra2 = "5421854";
            String guardati = ATI;
            String ATI2 = ATI;
            textView4.setText(ATI);
            listaRutasArchivos4.clear();
            listaNombresArchivos4.clear();
            listaDatos.clear();
            listaALBUMES2.clear();
            while (b < listaRutasArchivos2.size()) {

                // Truncating changes ATI and ATI2, so both are reset from guardati at the end of
                // each pass.
                if (listaReproduccion1.get(b) != null) {
                    palabra2 = listaReproduccion1.get(b);
                    if (palabra2.length() >= ATI.length()) {
                        palabra2 = palabra2.substring(0, ATI.length());
                    } else
                        ATI = ATI.substring(0, palabra2.length());

                }
                palabra = listaNombresArchivos2.get(b);

                if (palabra.length() >= ATI2.length()) {
                    palabra = palabra.substring(0, ATI2.length());
                } else
                    ATI2 = ATI2.substring(0, palabra.length());

                if (palabra.equalsIgnoreCase(ATI2) || palabra2.equalsIgnoreCase(ATI)) {
                    listaRutasArchivos4.add(listaRutasArchivos2.get(b));
                    listaNombresArchivos4.add(listaNombresArchivos2.get(b));
                    listaDatos.add(listaReproduccion1.get(b));
                    listaALBUMES2.add(listaALBUMES.get(b));
                }
                ATI = guardati;
                ATI2 = guardati;
                b++;


            }
            actualizaLista2();
            button2.setText(lista[list] + " + (" + listaNombresArchivos4.size() + ")");
        }
    }


    /**
     * Leaves rename mode, wraps list into 0..19 and rebuilds the open playlist lists by walking
     * the master list in scan order. Each master file is added at most once, so the playlist
     * follows storage order and not the order of adding; a stored name shared by files in several
     * folders brings in all of them.
     */
    public void actualizalistas() {
        if (bandera1) {
            textView12.setEnabled(false);
            bandera1 = false;
            button5.setText(getString(R.string.CAMBIANOM));
            textView12.setInputType(InputType.TYPE_NULL);
        }

        int b = 0, pt2 = 0;
        String Agregado;
        Boolean check = true;

        if (list < 0)
            list = 19;
        if (list > 19)
            list = 0;

        textView12.setText((list + 1) + "  " + lista[list]);
        listaRutasArchivos3.clear();
        listaNombresArchivos3.clear();
        listaReproduccion2.clear();

        while (b < listaNombresArchivos2.size()) {

            Agregado = listaNombresArchivos2.get(b);
            while (pt2 < 500 && check) {
                String msg = elmlist[list][pt2];
                {
                    if (Agregado.equals(msg)) {
                        listaNombresArchivos3.add(listaNombresArchivos2.get(b));
                        listaRutasArchivos3.add(listaRutasArchivos2.get(b));
                        listaReproduccion2.add(listaReproduccion1.get(b));
                        check = false;
                    }
                }
                pt2++;
            }
            pt2 = 0;
            check = true;
            b++;
        }
        // The add button's label is refreshed here except while the ALL tab's indicator is
        // selected.
        if (!TbH.getTabWidget().getChildAt(1).isSelected())
            button2.setText(lista[list] + " + (" + listaNombresArchivos4.size() + ")");
        actualizaLista();
    }


    /**
     * Shows the name of preset 1 to 7, loads its band values and rebuilds the equalizer; any other
     * value changes only the equalizer, with the bands unchanged.
     */
    public void cambiaecupreset() {
        if (presetsecu == 1) {
            textView6.setText(getString(R.string.BAJOS));//nombre preset
            textView11.setText(getString(R.string.BAJOS));
        }
        if (presetsecu == 2) {
            textView6.setText(getString(R.string.ROCK));
            textView11.setText(getString(R.string.ROCK));
        }
        if (presetsecu == 3) {
            textView6.setText(getString(R.string.CLASICO));
            textView11.setText(getString(R.string.CLASICO));
        }
        if (presetsecu == 4) {
            textView6.setText(getString(R.string.BAJOSPLUS));
            textView11.setText(getString(R.string.BAJOSPLUS));
        }
        if (presetsecu == 5) {
            textView6.setText(getString(R.string.VOCAL));
            textView11.setText(getString(R.string.VOCAL));
        }
        if (presetsecu == 6) {
            textView6.setText(getString(R.string.FIESTA));
            textView11.setText(getString(R.string.FIESTA));
        }
        if (presetsecu == 7) {
            textView6.setText(getString(R.string.PERSONAL));
            textView11.setText(getString(R.string.PERSONAL));
        }
        presetsecu(presetsecu);
        ecualizador();
    }

    /**
     * Loads item GuardaPoc of the list chosen by ListaActual, sets the title, path and name, then
     * calls playVideo. If that list is empty, nothing is changed and playVideo plays
     * Guardadireccion again.
     */
    public void NEXT() {//reproduce el siguiente

        String cadena;
        int largo;

        // For playlist playback, the playlist recorded when the item was tapped is made current
        // and reloaded first, so its lists are up to date.
        if (ListaActual == 1) {
            list = listaenrepro;
            actualizalistas();
        }
        if (ListaActual == 0 && listaRutasArchivos4.size() > 0) {
            int tam = listaRutasArchivos4.size() - 1;
            // With shuffle on, the index passed in is replaced by a random one from 0 to tam.
            if (raleatoria)
                aleatoriedad(tam);

            // Wraps the index: with 5 items, 5 becomes 0 and -1 becomes 4.
            if (GuardaPoc > (listaRutasArchivos4.size() - 1)) {//control

                GuardaPoc = 0;
            }

            if (GuardaPoc < 0) {
                GuardaPoc = (listaRutasArchivos4.size() - 1);
            }

            File archivo = new File(listaRutasArchivos4.get(GuardaPoc));
            Guardadireccion = listaRutasArchivos4.get(GuardaPoc);
            nomTemaActual = archivo.getName();
            cadena = listaNombresArchivos4.get(GuardaPoc);//optine titulo
            largo = cadena.length();//obtiene largo
            textView2.setText((listaNombresArchivos4.get(GuardaPoc)).substring(0, (largo - 4)));//titulo imageview
            textView7.setText(listaDatos.get(GuardaPoc));

        } else if (ListaActual == 1 && listaRutasArchivos3.size() > 0) {

            int tam = listaRutasArchivos3.size() - 1;
            if (raleatoria)
                aleatoriedad(tam);

            if (GuardaPoc > (listaRutasArchivos3.size() - 1)) {//control

                GuardaPoc = 0;
            }

            if (GuardaPoc < 0) {
                GuardaPoc = (listaRutasArchivos3.size() - 1);
            }

            File archivo = new File(listaRutasArchivos3.get(GuardaPoc));
            Guardadireccion = listaRutasArchivos3.get(GuardaPoc);
            nomTemaActual = archivo.getName();
            cadena = listaNombresArchivos3.get(GuardaPoc);//optine titulo
            largo = cadena.length();//obtiene largo

            textView2.setText((listaNombresArchivos3.get(GuardaPoc)).substring(0, (largo - 4)));//titulo imageview
            textView7.setText(listaReproduccion2.get(GuardaPoc));

            list3.setSelection(GuardaPoc);
        }

        // playVideo uses Guardadireccion and nomTemaActual as set above.
        playVideo();

        // Keeps the paused state: the new player was started by playVideo and is paused again at
        // once.
        if (pause && (mediaPlayer != null))
            mediaPlayer.pause();

    }
//______________NOTIFICACION

    public void notificacion() {
        // Play, next and previous each start a service; tapping the notification opens this
        // activity.
        final Intent tst = new Intent(this, ServiceDemo.class);
        final Intent tst2 = new Intent(this, ServiceNext.class);
        final Intent tst3 = new Intent(this, ServicePrev.class);
        final Intent tst4 = new Intent(this, MainActivity.class);
        // The three service intents name different components, so sharing request code 1 still
        // gives three separate PendingIntents.
        final PendingIntent pintent = PendingIntent.getService(this, 1, tst, PendingIntent.FLAG_UPDATE_CURRENT);
        final PendingIntent pintent2 = PendingIntent.getService(this, 1, tst2, PendingIntent.FLAG_UPDATE_CURRENT);
        final PendingIntent pintent3 = PendingIntent.getService(this, 1, tst3, PendingIntent.FLAG_UPDATE_CURRENT);
        final PendingIntent pintent4 = PendingIntent.getActivity(this, 0, tst4, 0);

        final Notification notif = new NotificationCompat.Builder(this)
                .setContentTitle("Delta")
                .setSmallIcon(android.R.drawable.ic_media_play)
                .setContentIntent(pintent4)
                .setLargeIcon(((BitmapDrawable) getResources().getDrawable(R.mipmap.logo2)).getBitmap())
                .addAction(android.R.drawable.ic_media_previous, "Prev", pintent3)
                .addAction(android.R.drawable.ic_media_play, "Play/pause", pintent)
                .addAction(android.R.drawable.ic_media_next, "Next", pintent2)
                .build();

        NotificationManager notifManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final int notif_ref = 1;
        // Id 1 is fixed, so each call replaces the one notification, and onDestroy cancels it by
        // the same id.
        notifManager.notify(notif_ref, notif);
    }

    public static void aleatoriedad(int tamaño) {//tamaño es el ultimo indice valido
        // With tamaño 4, Math.random()*5 lies in [0, 5), so the floor gives 0 to 4.
        int nuevonum = (int) Math.floor(Math.random() * (tamaño + 1));
        GuardaPoc = nuevonum;
    }

    /**
     * Scans the storage root without going into its subfolders, then a set of fixed base folders
     * one level deep. In each block banderac is on while the base folder is listed, so its
     * subfolder names are stored, and off while those subfolders are visited. Every block has its
     * own catch, so a missing folder (listFiles returns null and the loop throws) ends only that
     * block.
     */
    public void explorar() {
        try {
            bandera = true;
            verArchivosDirectorio(directorioRaiz);//recorre la memoria del sistema almacenando musica y direcciones en variables
            banderac = true;
            verArchivosDirectorio("/sdcard1/Music");
            //vercarpetas dentro de 2da carpeta

            banderac = false;
            // Continues from the shared i, so only folders stored by the last scan are visited;
            // carpetaencontrada has 50 slots across all blocks, and an index past that throws into
            // the block's catch.
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard1/Music/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }

            banderac = true;

        } catch (Exception e) {
        }
        //buscavideos
        try {
            banderac = true;
            bandera = true;
            verArchivosDirectorio("/sdcard1/video");
            //vercarpetas dentro de 2da carpeta

            banderac = false;
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard1/video/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }

            banderac = true;

        } catch (Exception e) {
        }


        try {
            banderac = true;
            verArchivosDirectorio("/sdcard/video");
            //vercarpetas dentro de 2da carpeta
            banderac = false;
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard/video/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }
        } catch (Exception e) {
        }

        try {
            banderac = true;
            verArchivosDirectorio("/sdcard/Video");
            //vercarpetas dentro de 2da carpeta
            verArchivosDirectorio("/sdcard2/DCIM/Camera");
            banderac = false;
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard2/DCIM/Camera/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }
            bandera = false;
        } catch (Exception e) {
        }


        try {
            banderac = true;
            verArchivosDirectorio("/sdcard1/Downloads");
            //vercarpetas dentro de 2da carpeta
            banderac = false;
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard1/Downloads/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }
        } catch (Exception e) {
        }


        try {
            banderac = true;
            verArchivosDirectorio("/sdcard1/Movies");
            verArchivosDirectorio("/sdcard1/DCIM/Camera");
            //vercarpetas dentro de 2da carpeta
            banderac = false;
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard1/DCIM/Camera/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }
            bandera = false;
        } catch (Exception e) {
        }

        try {
            banderac = true;
            bandera = true;
            verArchivosDirectorio("/sdcard/Music");
            //vercarpetas dentro de 2da carpeta
            banderac = false;
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard/Music/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }

            banderac = true;
            verArchivosDirectorio("/sdcard/Download");
            //vercarpetas dentro de 2da carpeta
            banderac = false;
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard/Download/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }

            banderac = true;
            verArchivosDirectorio("/sdcard/Movies");
            verArchivosDirectorio("/sdcard/DCIM/Camera");
            //vercarpetas dentro de 2da carpeta
            banderac = false;
            while (carpetaencontrada[i] != null) {
                verArchivosDirectorio("/sdcard/DCIM/Camera/" + carpetaencontrada[i]);//checa la carpeta en busca de canciones
                i++;
            }
            bandera = false;
        } catch (Exception e) {
        }
    }

    public void actualizaLista2() {//lista donde salen las canciones
        ListViewAdapter2 adaptador2 = new ListViewAdapter2(this, listaNombresArchivos4, listaDatos);//limpia y actualiza el adaptador
        list2.setAdapter(adaptador2);
    }

    public void actualizaLista() {
        ListViewAdapter adaptador3 = new ListViewAdapter(this, listaNombresArchivos3, listaReproduccion2);
        list3.setAdapter(adaptador3);
    }


    /**
     * Lists a single directory, not its subfolders, and sorts the paths ignoring case, which sets
     * both the order of the master lists and which image counts as first. Each entry is then
     * handled by mode: image search when verImagen is set, media collection when bandera is set,
     * and folder names when banderac is set. A path that is not a readable directory makes
     * listFiles return null, and the loop throws to the caller.
     */
    public void verArchivosDirectorio(String rutaDirectorio) throws IOException {//explora carpetas
        listaNombresArchivos = new ArrayList<String>();//lista para nombre de archivos mp3
        listaRutasArchivos = new ArrayList<String>();//lista para rutas
        String palabra, artista, MFT;//MusicaFilTipo
        int x = 0, largo;
        File directorioActual = new File(rutaDirectorio);//obtiene la ruta en sd
        File[] listaArchivos = directorioActual.listFiles();//lista de archivos
        for (File archivo : listaArchivos) {
            listaRutasArchivos.add(archivo.getPath());//añade ruta a lista
        }
        Collections.sort(listaRutasArchivos, String.CASE_INSENSITIVE_ORDER);//ordena rutas

        if (retriv != null)
            retriv.release();
        retriv = new MediaMetadataRetriever();

        for (int i = x; i < listaRutasArchivos.size(); i++) {
            File archivo = new File(listaRutasArchivos.get(i));
            if (archivo.isFile()) {
                if (verImagen) {
                    MFT = archivo.getName();//almacena extencion
                    largo = MFT.length();//obtiene largo
                    // The extension is the last three characters and is case-sensitive, so
                    // "SONG.MP3" is not taken; a name shorter than three characters throws and
                    // ends this directory's scan.
                    MFT = MFT.substring(largo - 3);//extrae extencion

                    if (MFT.equals("jpg") || MFT.equals("png")) {
                        cuentaimg++;
                        // Shows the setimg-th image: with setimg 2, the first jpg counts 1 and is
                        // passed over, and the second counts 2 and is decoded.
                        if (setimg == cuentaimg) {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 1;
                            options.outHeight = 100;
                            options.outWidth = 100;
                            myBitmap = BitmapFactory.decodeFile(listaRutasArchivos.get(i), options);
                            view3.setImageBitmap(myBitmap);
                            Guardadimg = listaRutasArchivos.get(i);
                            verImagen = false;
                            // Ending the loop early also skips any media handling for the
                            // remaining files.
                            i = listaRutasArchivos.size();
                        }
                    }
                }
                if (bandera) {//extrae solo extenciones entren en lista
                    MFT = archivo.getName();//almacena extencion
                    largo = MFT.length();//obtiene largo
                    MFT = MFT.substring(largo - 3);//extrae extencion
                    if (MFT.equals("mp3") || MFT.equals("ogg") || MFT.equals("wav") || MFT.equals("aac") || MFT.equals("m4a") || MFT.equals("3gp")
                            || MFT.equals("mp4") || MFT.equals("avi") || MFT.equals("flv"))//selecciona tipo de archivo
                    {
                        try {
                            File song = new File(archivo.getPath());

                            byte[] last128 = new byte[128];
                            try (FileInputStream file = new FileInputStream(song)) {
                                //Retrieve the last 128 bytes
                                file.skip(song.length() - 128);

                                //Read the last 128 bytes
                                file.read(last128);
                            } catch (IOException e) {
                                //archivo ilegible: last128 queda en blanco y cuenta como sin tag
                            }

                            //Transform the bytes to a string, one byte a character as in ID3v1
                            String id3 = new String(last128, "ISO-8859-1");

                            //The tag must contain "TAG" in the three first bytes
                            String tag = id3.substring(0, 3);

                            if (tag.equals("TAG")) {
                                // Reads the artist from characters 33 to 61, the album from 63 to
                                // 90 and the year from 93 to 96, trimming the padding; the
                                // displayed text joins them with two spaces each.
                                palabra = id3.substring(63, 91).trim();
                                listaALBUMES.add(palabra);
                                artista = id3.substring(33, 62).trim();//nombre artista en el contador

                                listaartistas.add(artista);//lista de artistaimcluyre repetidos

                                palabra = id3.substring(33, 62).trim() + "  " + id3.substring(63, 91).trim() + "  " + id3.substring(93, 97).trim();
                                listaReproduccion1.add(palabra);//añade a lista todos los titulos y artistas etc

                            } else {
                                // Untagged files still get one entry in each tag list, so all
                                // master lists keep the same index; the " " artist is later
                                // skipped by exploraart.
                                listaReproduccion1.add(" ");
                                listaartistas.add(" ");//lista de artistas incluye repetidos
                                listaALBUMES.add(getString(R.string.NINGUNO));//lista de albumes incluye repetidos
                            }
                        } catch (Exception e) {
                            //ignora archivos sin tag legible
                        }

                        // The path and name are added after the tag data, so a file's entries
                        // share one index across the master lists.
                        listaRutasArchivos2.add(archivo.getPath());//añade a las variables generales
                        listaNombresArchivos2.add(archivo.getName());//añade a lista de nombres de archivo

                    } else
                        listaNombresArchivos.add(archivo.getName());//añade a listaNombrearchivos
                }

            } else if (banderac) {
                // Folder names go to carpetaencontrada in order, at the shared index i2.
                carpetaencontrada[i2] = archivo.getName();
                i2++;
            }
        }

        if (listaArchivos.length < 1) {
        }
    }

    /**
     * Releases the old player and equalizer, then plays Guardadireccion as video or as audio
     * depending on the extension of nomTemaActual. Audio also loads cover art, from the embedded
     * picture or else from the first image in the file's folder. Any failure is swallowed, leaving
     * esVideo false.
     */
    public void playVideo() {


        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();//libera memoria anterior
            }
            if (mEqualizer != null)
                mEqualizer.release();//libera memoria

            String extension = nomTemaActual;
            extension = extension.substring(extension.length() - 3);


            // && binds tighter than ||, so mp4 takes the video path only while the activity is not
            // paused, while avi, flv and 3gp always do; a paused mp4 plays with no display
            // surface.
            if ((!sistemapausa && extension.equals("mp4")) || extension.equals("avi") || extension.equals("flv") || extension.equals("3gp")) {
                esVideo = true;
                PRINCIPAL.setKeepScreenOn(true);
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(Guardadireccion);
                videoView2.setVisibility(View.VISIBLE);
                // The surface is attached before prepare so that video frames have a target.
                mediaPlayer.setDisplay(surfaceHolder2);
                linearPrinc.setClickable(true);
                mediaPlayer.prepare();
                view3.setVisibility(View.INVISIBLE);

            } else {
                mediaPlayer = new MediaPlayer();
                videoView2.setVisibility(View.INVISIBLE);

                esVideo = false;
                PRINCIPAL.setKeepScreenOn(false);
                mediaPlayer.setDataSource(Guardadireccion);
                mediaPlayer.prepare();
//_____________________________IMG
                if (retriv != null)
                    retriv.release();
                retriv = new MediaMetadataRetriever();
                retriv.setDataSource(Guardadireccion);

                byte[] art = retriv.getEmbeddedPicture();
                try {
                    if (art != null) {
                        BitmapFactory.Options opti = new BitmapFactory.Options();
                        opti.inSampleSize = 2;
                        opti.outHeight = 100;
                        opti.outWidth = 100;
                        myBitmap = BitmapFactory.decodeByteArray(art, 0, art.length, opti);
                        view3.setImageBitmap(myBitmap);
                    } else {
                        File file = new File(Guardadireccion);
                        verImagen = true;

                        view3.setVisibility(View.VISIBLE);
                        bandera = false;
                        banderac = false;
                        cuentaimg = 0;
                        // Asks for the first image in sorted order, and the scan flags are cleared
                        // so the folder pass collects nothing else.
                        setimg = 1;
                        verArchivosDirectorio(file.getParent());
                        // verImagen still set means the folder had no jpg or png, so the cover is
                        // cleared and hidden.
                        if (verImagen) {
                            myBitmap = null;
                            view3.setVisibility(View.INVISIBLE);
                        }
                        verImagen = false;
                    }


                } catch (Exception e) {
                }


            }//else audio
            // The equalizer released above is built again for the new player's audio session, with
            // the current bands and ecuOn.
            ecualizador();

            mediaPlayer.start();

            // A finished item always moves the index and clears the position, but the next one
            // starts only with the repeat switch on; otherwise the play button later starts the
            // next item.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {//metodo listener fin reproduccion
                @Override
                public void onCompletion(MediaPlayer mp) {
                    GuardaPoc++;
                    GuardaProgreso = 0;
                    if (solap)
                        NEXT();
                }
            });

            mediaPlayer.setOnBufferingUpdateListener(this);//checa bufer
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Seeking after start resumes at the saved position; NEXT callers that want a fresh
            // start set it to 0 first.
            mediaPlayer.seekTo(GuardaProgreso);//retoma la posicion guardada
            String puntos = "";
            extension = nomTemaActual;
            int largo = extension.length();
            if (largo > 35) {
                largo -= (largo - 35);
                puntos = "...";
            }
            textView8.setText(extension.substring(0, (largo - 4)) + puntos);
            // Kept in a static field so onCreate can restore the details line after a recreation.
            datosTemaActual = textView7.getText().toString();
            if (sistemapausa)
                Toast.makeText(getApplicationContext(), nomTemaActual, Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            esVideo = false;
        }
    }

    /**
     * Sets the five band levels on a 0..10 scale for presets 1 to 6; preset 7 copies the personal
     * values, and other numbers leave the bands as they are.
     */
    public static void presetsecu(int preset) {
        if (preset == 1) {
            banda1 = 9;
            banda2 = 4;
            banda3 = 5;
            banda4 = 4;
            banda5 = 5;
        }
        if (preset == 2) {
            banda1 = 7;
            banda2 = 5;
            banda3 = 4;
            banda4 = 4;
            banda5 = 6;
        }
        if (preset == 3) {
            banda1 = 5;
            banda2 = 5;
            banda3 = 4;
            banda4 = 4;
            banda5 = 5;
        }
        if (preset == 4) {
            banda1 = 10;
            banda2 = 5;
            banda3 = 3;
            banda4 = 4;
            banda5 = 4;
        }
        if (preset == 5) {
            banda1 = 3;
            banda2 = 6;
            banda3 = 6;
            banda4 = 5;
            banda5 = 4;
        }
        if (preset == 6) {
            banda1 = 6;
            banda2 = 4;
            banda3 = 4;
            banda4 = 4;
            banda5 = 6;
        }
        if (preset == 7) {//PERSONALOZADO
            banda1 = pbanda1;
            banda2 = pbanda2;
            banda3 = pbanda3;
            banda4 = pbanda4;
            banda5 = pbanda5;
        }
    }

    /**
     * Builds a new equalizer (priority 0) on the player's audio session, or on session 0, the
     * global output mix, when there is no player. The sliders span the band range, with progress
     * equal to (range / 10) times the band value. For a range of -1500 to 1500 millibels: max
     * 3000, step 300, banda1 9 gives progress 2700 and a band level of 1200.
     */
    public static void ecualizador() {

        //__________________________ECUALIZADOR LIBRERIA
        if (mEqualizer != null)
            mEqualizer.release();//libera el anterior
        if (mediaPlayer != null) {
            mEqualizer = new Equalizer(0, mediaPlayer.getAudioSessionId());
        } else
            mEqualizer = new Equalizer(0, 0);
        // ecuOn applies even to the new instance, so the on/off state survives every rebuild.
        mEqualizer.setEnabled(ecuOn);

        final short ajusteminimobanda = mEqualizer.getBandLevelRange()[0];
        final short ajustemaximobanda = mEqualizer.getBandLevelRange()[1];//inicialisa niveles de ecualizador
        skb1.setMax(ajustemaximobanda - ajusteminimobanda);               //ajusta barra 1 de ecualizador
        skb1.setProgress(((ajustemaximobanda - ajusteminimobanda) / 10) * banda1);//pone posicion en barra 1
        skb2.setMax(ajustemaximobanda - ajusteminimobanda);               //ajusta barra 2 de ecualizador
        skb2.setProgress(((ajustemaximobanda - ajusteminimobanda) / 10) * banda2);
        skb3.setMax(ajustemaximobanda - ajusteminimobanda);               //ajusta barra 3 de ecualizador
        skb3.setProgress(((ajustemaximobanda - ajusteminimobanda) / 10) * banda3);
        skb4.setMax(ajustemaximobanda - ajusteminimobanda);               //ajusta barra 4 de ecualizador
        skb4.setProgress(((ajustemaximobanda - ajusteminimobanda) / 10) * banda4);

        skb5.setMax(ajustemaximobanda - ajusteminimobanda);               //ajusta barra 5 de ecualizador
        skb5.setProgress(((ajustemaximobanda - ajusteminimobanda) / 10) * banda5);

        // Sets bands 0 to 4 from the slider positions, adding the minimum back to turn progress
        // into a level.
        mEqualizer.setBandLevel((short) 0, (short) (skb1.getProgress() + ajusteminimobanda));
        mEqualizer.setBandLevel((short) 1, (short) (skb2.getProgress() + ajusteminimobanda));
        mEqualizer.setBandLevel((short) 2, (short) (skb3.getProgress() + ajusteminimobanda));
        mEqualizer.setBandLevel((short) 3, (short) (skb4.getProgress() + ajusteminimobanda));
        mEqualizer.setBandLevel((short) 4, (short) (skb5.getProgress() + ajusteminimobanda));

        // A user drag sets the band at once, stores progress / step as the personal value (integer
        // division: 2750 / 300 gives 9), switches to preset 7 and rebuilds. The rebuild moves the
        // slider to the rounded value; setProgress reports fromUser false, so the rebuild does not
        // call itself again.
        skb1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int pasobanda = ((ajustemaximobanda - ajusteminimobanda) / 10);
                    mEqualizer.setBandLevel((short) 0, (short) (ajusteminimobanda + progress));
                    pbanda1 = progress / pasobanda;//actualiza personal
                    presetsecu = 7;//selecciona preset personal
                    presetsecu(presetsecu);
                    ecualizador();
                    textView6.setText("Personal");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar skb) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar skb) {

            }
        });

        skb2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int pasobanda = ((ajustemaximobanda - ajusteminimobanda) / 10);
                    mEqualizer.setBandLevel((short) 1, (short) (ajusteminimobanda + progress));
                    pbanda2 = progress / pasobanda;
                    presetsecu = 7;//selecciona preset personal
                    presetsecu(presetsecu);
                    ecualizador();
                    textView6.setText("Personal");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar skb) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar skb) {
                if (mediaPlayer != null) {
                }
            }
        });
        skb3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (fromUser) {
                    int pasobanda = ((ajustemaximobanda - ajusteminimobanda) / 10);
                    mEqualizer.setBandLevel((short) 2, (short) (ajusteminimobanda + progress));
                    pbanda3 = progress / pasobanda;
                    presetsecu = 7;//selecciona preset personal
                    presetsecu(presetsecu);
                    ecualizador();
                    textView6.setText("Personal");

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar skb) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar skb) {
                if (mediaPlayer != null) {
                }
            }
        });
        skb4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    int pasobanda = ((ajustemaximobanda - ajusteminimobanda) / 10);
                    mEqualizer.setBandLevel((short) 3, (short) (ajusteminimobanda + progress));
                    pbanda4 = progress / pasobanda;
                    presetsecu = 7;//selecciona preset personal
                    presetsecu(presetsecu);
                    ecualizador();
                    textView6.setText("Personal");
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar skb) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar skb) {

                if (mediaPlayer != null) {
                }
            }
        });
        skb5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (fromUser) {
                    int pasobanda = ((ajustemaximobanda - ajusteminimobanda) / 10);
                    mEqualizer.setBandLevel((short) 4, (short) (ajusteminimobanda + progress));
                    pbanda5 = progress / pasobanda;
                    presetsecu = 7;//selecciona preset personal
                    presetsecu(presetsecu);
                    ecualizador();
                    textView6.setText("Personal");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar skb) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar skb) {

                if (mediaPlayer != null) {
                }
            }
        });
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onPause() {
        // Saves settings and the open tab, and sets sistemapausa so that playVideo shows a toast
        // and does not use the surface while hidden.
        super.onPause();
        guardarConfiguracion();
        guardaTab = TbH.getCurrentTab();
        sistemapausa = true;
    }

    @Override
    public void onResume() {
        sistemapausa = false;
        super.onResume();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The display surface is going away. The player is released, so play starts the item again
        // at its saved position.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Formats milliseconds as m:ss, adding hours only when not zero: 3723000 gives secs 3, mins 62
     * % 60 = 2 and hrs 1, so "1:02:03".
     */
    public String duraciontema(int s) {
        int ms = s % 1000;
        int i = (s - ms) / 1000;
        int secs = i % 60;
        int mins = ((i - secs) / 60) % 60;
        int hrs = ((((i - secs) / 60) - mins) / 60);
        String hora = "";
        if (hrs != 0) // solo en los minutos
        {
            hora = hrs + ":";
        }
        String TIEMPO = hora + agregaCero(mins) + mins + ":" + agregaCero(secs) + secs;
        return (TIEMPO);
    }

    /**
     * Writes "position - duration" with hours always shown: 65000 and 200000 give "0:01:05 -
     * 0:03:20" followed by four spaces.
     */
    public void setTextView3(int s, int s2) {
        int ms = s % 1000;
        int i = (s - ms) / 1000;
        int secs = i % 60;
        int mins = ((i - secs) / 60) % 60;
        int hrs = ((((i - secs) / 60) - mins) / 60);

        int ms2 = s2 % 1000;
        int i2 = (s2 - ms2) / 1000;
        int secs2 = i2 % 60;
        int mins2 = ((i2 - secs2) / 60) % 60;
        int hrs2 = ((((i2 - secs2) / 60) - mins2) / 60);


        textView3.setText(hrs + ":" + agregaCero(mins) + mins + ":" + agregaCero(secs) + secs + " - " + hrs2 + ":" + agregaCero(mins2) + mins2 + ":" + agregaCero(secs2) + secs2 + "    ");//tiempo actual
    }

    /**
     * Returns the padding zero to put in front of a number, not the padded number: 7 gives "0" and
     * 12 gives "".
     */
    public String agregaCero(int tiempo) {
        String salida = "";
        if (tiempo < 10)
            salida = "0";

        return salida;
    }

    Handler seekHandler = new Handler();

    /**
     * Runs seekUpdation, which posts this same Runnable again, keeping a 100 ms loop on the main
     * thread.
     */
    Runnable run = new Runnable() {
        @Override
        public void run() {
            seekUpdation();
        }

    };

    /**
     * Updates the seek bar and stores the live position in GuardaProgreso, then acts once on any
     * CONTROL command and clears it. PLAY follows the same rules as the play button.
     */
    public void seekUpdation() {

        if (mediaPlayer != null) {
            skb.setMax(mediaPlayer.getDuration());
            skb.setProgress(mediaPlayer.getCurrentPosition());
            GuardaProgreso = mediaPlayer.getCurrentPosition();
            setTextView3(mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration());
        }

        if (CONTROL != null) {

            if (CONTROL == "PAUSE") {
                if (mediaPlayer != null) {
                    mediaPlayer.pause();
                }
                pause = true;
            }

            if (CONTROL == "NEXT") {
                GuardaProgreso = 0;
                GuardaPoc++;
                NEXT();
            }

            if (CONTROL == "PREV") {
                GuardaProgreso = 0;
                GuardaPoc--;
                NEXT();
            }
            if (CONTROL == "PLAY") {
                if (pause && (mediaPlayer != null))
                    mediaPlayer.start();
                else {
                    if (!esVideo)
                        GuardaProgreso = 0;
                    pause = false;
                    NEXT();
                }
                pause = false;
            }
            CONTROL = null;
        }
        // Posted on every pass, also when there is no player, so the loop runs until onDestroy
        // removes the callback.
        seekHandler.postDelayed(run, 100);
    }

//_________Guarda configuracion
    public void guardarConfiguracion() {
        try {
            // Stores bands, flags, the last path and index, the preset and its label, the open
            // playlist, and all 20 names and 20 × 500 slots.
            SharedPreferences prefs = this.getSharedPreferences("prefere", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            editor.putInt("Fichero", pbanda1);//guarda archivo
            editor.putInt("Fichero1", pbanda2);
            editor.putInt("Fichero2", pbanda3);
            editor.putInt("Fichero3", pbanda4);
            editor.putInt("Fichero4", pbanda5);
            editor.putString("Fichero5", Guardadireccion);
            editor.putBoolean("Fichero7", tgb.isChecked());
            editor.putInt("Fichero6", ListaActual);
            editor.putBoolean("FicheroA", raleatoria);
            editor.putBoolean("FicheroB", accionauri);
            editor.putInt("Fichero8", GuardaPoc);
            editor.putBoolean("Fichero9", tgb2.isChecked());
            editor.putBoolean("Fichero11", ecuOn);
            editor.putBoolean("Fichero12", primeruso);
            editor.putInt("Fichero13", presetsecu);
            editor.putString("Fichero14", textView6.getText().toString());
            editor.putInt("Ficherolistaselec", list);

            int j = 0, k = 0;
            String fichero = null;

            while (k < 20) {
                fichero = "FicheroL" + k;
                editor.putString(fichero, lista[k]);
                while (j < 500) {
                    // Numbers are concatenated as text, not added: list 1, slot 5 gives
                    // "Fichero1_520".
                    fichero = ("Fichero" + k + "_" + j + 20);//nombre de la lista
                    // A null slot passed to putString removes that key, so free slots leave
                    // nothing stored.
                    editor.putString(fichero, elmlist[k][j]);
                    j++;
                }
                k++;
                j = 0;
            }

            // commit writes synchronously, so the settings are on disk before onPause or onDestroy
            // continues.
            editor.commit();

        } catch (Exception e) {
        }
    }

//_________Carga configuracion
    public void cargarConfiguracion() {
        // Runs on first creation and on every onStart; defaults are 5 for personal bands, preset
        // 1, playlist 0 and " " for the path, and missing names read as SINNOM.
        try {
            int j = 0, k = 0;
            String fichero = null;
            SharedPreferences prefs = this.getSharedPreferences("prefere", this.MODE_PRIVATE);
            pbanda1 = prefs.getInt("Fichero", 5);
            pbanda2 = prefs.getInt("Fichero1", 5);
            pbanda3 = prefs.getInt("Fichero2", 5);
            pbanda4 = prefs.getInt("Fichero3", 5);
            pbanda5 = prefs.getInt("Fichero4", 5);
            ListaActual = prefs.getInt("Fichero6", 0);
            accionauri = prefs.getBoolean("FicheroB", false);
            if (accionauri)
                switch2.setChecked(true);
            else
                switch2.setChecked(false);
            raleatoria = prefs.getBoolean("FicheroA", false);// boolean aleatorio
            if (raleatoria) {
                aleatorio.setChecked(true);
                VIEW1.setVisibility(View.VISIBLE);
            } else {
                aleatorio.setChecked(false);
                VIEW1.setVisibility(View.INVISIBLE);
            }
            if (prefs.getBoolean("Fichero7", false)) {// boolean ecualizador
                tgb.setChecked(true);
                textView11.setVisibility(View.VISIBLE);
            } else {
                tgb.setChecked(false);
                textView11.setVisibility(View.INVISIBLE);
            }
            if (prefs.getBoolean("Fichero9", false)) {// boolean repetir
                tgb2.setChecked(true);
                solap = true;
                VIEW2.setVisibility(View.VISIBLE);
            } else {
                tgb2.setChecked(false);
                solap = false;
                VIEW2.setVisibility(View.INVISIBLE);
            }
            GuardaPoc = prefs.getInt("Fichero8", 1);
            primeruso = prefs.getBoolean("Fichero12", true);
            ecuOn = prefs.getBoolean("Fichero11", false);// boolean ecualizador
            Guardadireccion = prefs.getString("Fichero5", " ");
            presetsecu = prefs.getInt("Fichero13", 1);
            textView6.setText(prefs.getString("Fichero14", " "));
            list = prefs.getInt("Ficherolistaselec", 0);

            while (k < 20) {
                fichero = "FicheroL" + k;
                lista[k] = prefs.getString(fichero, getString(R.string.SINNOM));

                while (j < 500) {
                    fichero = ("Fichero" + k + "_" + j + 20);//nombre de la lista
                    // Only stored slots overwrite elmlist, so a slot with no saved key keeps its
                    // value in memory.
                    if (prefs.getString(fichero, null) != null)
                        elmlist[k][j] = prefs.getString(fichero, null);
                    j++;
                }
                k++;
                j = 0;
            }

        } catch (Exception e) {
        }
    }

//_________Carga al iniciar
    @Override
    protected void onStart() {
        super.onStart();//carga en el inicio
        cargarConfiguracion();
    }

    //_________guarda y cierra el reproductor
    @Override
    protected void onDestroy() {
        // Settings are saved, the notification is cancelled, the poll loop is stopped and the
        // receiver is unregistered before the activity is torn down.
        guardarConfiguracion();
        NotificationManager notifManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final int notif_ref = 1;
        notifManager.cancel(notif_ref);
        guardarConfiguracion();
        seekHandler.removeCallbacks(run);
        if (actionHeadset)
            unregisterReceiver(myreceiver);
        super.onDestroy();
    }

//__________Clase para headset
    public class MusicIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reacts to plug and unplug alike; playback pauses only with the option on and after
            // the first, sticky event has set iniciaheaset.
            if (intent.getAction().equals(Intent.ACTION_HEADSET_PLUG)) {
                if ((mediaPlayer != null) && accionauri && iniciaheaset) {
                    mediaPlayer.pause();
                    pause = true;
                }
                iniciaheaset = true;
            }
        }
    }

}
