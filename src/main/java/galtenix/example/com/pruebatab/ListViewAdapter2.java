package galtenix.example.com.pruebatab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Second file list, with its own row layout: file name and tag data, and an icon chosen from the
 * name's extension.
 */
public class ListViewAdapter2 extends BaseAdapter {

    Context context;
    String[] contenido;
    int[] imagenes;
    LayoutInflater inflater;
    int i=0;
    private List<String> listaNombresArchivos2 = new ArrayList<String>();
    private List<String> listadatosArch2 = new ArrayList<String>();
    /**
     * The passed lists are stored as they are, not copied. Names and tag data are matched by
     * position, so both lists need the same order.
     */
    public ListViewAdapter2(Context context, List nombresArchivos, List datosArchivos) {
        this.context = context;
        listaNombresArchivos2=nombresArchivos;
        listadatosArch2=datosArchivos;

    }

    @Override
    public int getCount() {
        return listaNombresArchivos2.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.list_iron2, parent, false);
        // Recupera o Image view localizado no layout list_iron2.xml
        ImageView imgImg = (ImageView) itemView.findViewById(R.id.imagen_single_post_circuito2);

        TextView txtTitle = (TextView) itemView.findViewById(R.id.tv_titulo_single_post_circuito2);

        // Recupera o Text View localizado no layout list_iron2.xml
        TextView txtContenido=(TextView)itemView.findViewById(R.id.tv_contenido_single_post_circuito2);
        String puntos="";
        String mp3avi=listaNombresArchivos2.get(position);
        int tamañocad1=mp3avi.length();
        // The extension is the last three characters, compared case-sensitively, so "OGG" sets no
        // icon here.
        mp3avi=mp3avi.substring(tamañocad1-3);
        if (mp3avi.equals("mp3")||mp3avi.equals("ogg")||mp3avi.equals("wma")||mp3avi.equals("wav")||mp3avi.equals("aac")){
            imgImg.setImageResource(R.mipmap.nota);
        }
        if(mp3avi.equals("mp4")||mp3avi.equals("avi")||mp3avi.equals("flv")||mp3avi.equals("3gp")){
            imgImg.setImageResource(R.mipmap.iconovideo);
        }


        // The title drops four trailing characters for ".ext": "clip.mp4" shows "clip". A
        // 60-character name shows 41 characters and "...".
        if(tamañocad1>45){
            tamañocad1=tamañocad1-(tamañocad1-45);
            puntos="...";
        }

        // Captura o elemento position
        txtTitle.setText( listaNombresArchivos2.get(position)
                        .substring(0,tamañocad1-4)+puntos
        );

        // Captura o elemento position
        txtContenido.setText(listadatosArch2.get(position));

        return itemView;
    }
}
