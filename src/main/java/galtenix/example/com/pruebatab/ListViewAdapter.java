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
 * Lists files by name and tag data, with an icon chosen from each name's extension.
 */
public class ListViewAdapter extends BaseAdapter {

    Context context;
    String[] contenido;
    int[] imagenes;
    LayoutInflater inflater1;
    int i=0;
    private List<String> listaNombresArchivos3 = new ArrayList<String>();
    private List<String> listadatosArch3 = new ArrayList<String>();
    /**
     * The caller's lists are kept, not copied, and read in parallel by position, so the data list
     * needs an entry for every name.
     */
    public ListViewAdapter(Context context, List nombresArchivos, List datosArchivos) {
        this.context = context;
        listaNombresArchivos3=nombresArchivos;
        listadatosArch3=datosArchivos;

    }

    @Override
    public int getCount() {
        return listaNombresArchivos3.size();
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
        inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView1 = inflater1.inflate(R.layout.list_iron, parent, false);
        // Recupera o Image view localizado no layout list_iron.xml
        ImageView imgImg = (ImageView) itemView1.findViewById(R.id.imagen_single_post_circuito);

        TextView txtTitle = (TextView) itemView1.findViewById(R.id.tv_titulo_single_post_circuito);

        // Recupera o Text View localizado no layout list_iron.xml
        TextView txtContenido=(TextView)itemView1.findViewById(R.id.tv_contenido_single_post_circuito);
        String puntos="";
        String mp3avi=listaNombresArchivos3.get(position);
        int tamañocad1=mp3avi.length();
        // The last three characters are taken as the extension. The match is case-sensitive, so
        // "MP3" gets no icon here.
        mp3avi=mp3avi.substring(tamañocad1-3);
        if (mp3avi.equals("mp3")||mp3avi.equals("ogg")||mp3avi.equals("wav")||mp3avi.equals("aac")||mp3avi.equals("wma")){
            imgImg.setImageResource(R.mipmap.nota);
        }
        if(mp3avi.equals("mp4")||mp3avi.equals("avi")||mp3avi.equals("flv")||mp3avi.equals("3gp")){
            imgImg.setImageResource(R.mipmap.iconovideo);
        }


        // The title drops the last four characters, a dot plus extension: "song.mp3" shows "song".
        // Names over 45 characters show their first 41 plus "...".
        if(tamañocad1>45){
            tamañocad1=tamañocad1-(tamañocad1-45);
            puntos="...";
        }

        // Captura o elemento position
        txtTitle.setText( listaNombresArchivos3.get(position)
                        .substring(0,tamañocad1-4)+puntos
        );

        // Captura o elemento position
        txtContenido.setText(listadatosArch3.get(position));

        return itemView1;
    }
}
