/*
 * Shows the ranking list. It starts BackgroundTask 11 on its own thread, loads a banner and binds
 * a RankingAdapter to an empty registros list. It then builds a query ordered by the "tiempo"
 * child and limited to 10 entries. It registers RankingDataListener for that query with a shared
 * registration manager before passing the query to its repo. The home button gets ClickHandler
 * code 4.
 */
package com.jalnotro.jonas.capibaragame;

import L0.b_2;

import L2.e_2;
import L2.i_2;

import Q2.B_2;
import Q2.x_2;

import T2.o_2;
import T2.p_2;

import V2.g;

import Y2.u_2;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import data.RankingDataListener;

import f.RankingAdapter;
import f.h;

import handlers.BackgroundTask;
import handlers.ClickHandler;

import java.util.ArrayList;
import java.util.List;

import l1.f_2;

public class RankingActivity extends h {

    public ListView listView;

    public ArrayList<Registro> registros;

    public AdView mAdView;

    public RankingAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);

        Thread tbackUp = new Thread(new BackgroundTask(11, this));
        tbackUp.start();

        mAdView = findViewById(R.id.adView3);
        g3.c_2 adRequest1 = new g3.c_2(25);
        f_2 adRequest = new f_2(adRequest1);
        mAdView.a(adRequest);

        listView = findViewById(R.id.lista);
        registros = new ArrayList<>();

        // The adapter and the registros field hold the same ArrayList instance, so that list is
        // the data the adapter shows.
        adapter = new RankingAdapter(this, 0, registros);
        listView.setAdapter(adapter);

        // Consulta ordenada por "tiempo", limitada a los últimos 10 registros
        b_2 referencia = e_2.a().b();
        p_2.a("tiempo");
        // Rejects a second ordering on a reference that already has one, before any query state is
        // built.
        if (referencia.h_2) {
            throw new IllegalArgumentException("You can't combine multiple orderBy calls!");
        }
        Q2.e_2 rutaHijo = new Q2.e_2("tiempo");
        // Guards against an empty child path, which would leave no field to order by.
        if (rutaHijo.size() == 0) {
            throw new IllegalArgumentException("Can't use empty path, use orderByValue() instead!");
        }
        u_2 indice = new u_2(rutaHijo);
        g parametros = referencia.k.a();
        // The index built from the "tiempo" path is stored in the params object returned by
        // referencia.k.a(). That object is then checked and used to make the limited params.
        parametros.g = indice;
        Q2.g repo = referencia.i;
        Q2.e_2 ruta = referencia.j;
        o_2.b("Validation of queries failed.", !parametros.e() || !parametros.c() || !parametros.d() || parametros.d() && parametros.b != 0);
        // As the message states, params that already carry a limit cannot take a new one.
        if (parametros.d()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        g parametrosLimitados = parametros.a();
        // a holds the entry count of 10, and b is set to 1, the field the validation above
        // compares with 0.
        parametrosLimitados.a = 10;
        parametrosLimitados.b = 1;
        b_2 consulta = new b_2(repo, ruta, parametrosLimitados);
        RankingDataListener listener = new RankingDataListener(27, this);
        B.j_2 oyente = new B.j_2(8, consulta, listener, false);
        V2.h especificacion = new V2.h(ruta, parametrosLimitados);
        x_2 registroEvento = new x_2(repo, oyente, especificacion);
        B_2 gestor = B_2.b;
        // Locks gestor.a because B_2.b is one static instance that any caller can reach. Each key
        // maps to a list, so several equal registrations can sit under one key.
        synchronized (gestor.a) {
            List lista = (List) gestor.a.get(registroEvento);
            if (lista == null) {
                lista = new ArrayList<>();
                gestor.a.put(registroEvento, lista);
            }
            lista.add(registroEvento);
            // When f.b() is false, the registration is also filed under a second key. That key
            // uses the same repo and listener with the spec from V2.h.a(f.a), so it can be found
            // under either key.
            if (!registroEvento.f.b()) {
                V2.h especificacionPorDefecto = V2.h.a(registroEvento.f.a);
                Q2.g repoEvento = registroEvento.d;
                B.j_2 oyenteEvento = registroEvento.e;
                x_2 registroPorDefecto = new x_2(repoEvento, oyenteEvento, especificacionPorDefecto);
                List listaPorDefecto = (List) gestor.a.get(registroPorDefecto);
                if (listaPorDefecto == null) {
                    listaPorDefecto = new ArrayList<>();
                    gestor.a.put(registroPorDefecto, listaPorDefecto);
                }
                listaPorDefecto.add(registroEvento);
            }
            registroEvento.c = true;
            // o_2.c checks that a is not set and that no manager is assigned yet. Only then does b
            // get this manager, so a registration joins at most one manager.
            o_2.c(!registroEvento.a.get());
            o_2.c(registroEvento.b == null);
            registroEvento.b = gestor;
        }
        // Runs after the lock is released and passes the query and its registration to repo.i as
        // an i_2 with code 1.
        repo.i(new i_2(consulta, registroEvento, 1));

        Button btnIrInicio = findViewById(R.id.btnIrInicio);

        btnIrInicio.setOnClickListener(new ClickHandler(4, this));

    }

}
