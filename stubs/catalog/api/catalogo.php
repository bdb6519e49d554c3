{"_": "Stand-in of the catalog server: python3 -m http.server serves this file at /api/catalogo.php (see README).",
 "contenidos": [
  {"id": 201, "titulo": "Sabores de Casa", "categoria": "Cocina", "tipo": "serie",
   "descripcion": "Recetas de la cocina familiar, paso a paso.",
   "temporadas": [
    {"numero": 1, "capitulos": [
     {"id": 2011, "numero": 1, "titulo": "Ají de gallina", "url": "https://media-host.example/vod/sabores/1-1.m3u8", "duracion_min": 25},
     {"id": 2012, "numero": 2, "titulo": "Causa limeña", "url": "https://media-host.example/vod/sabores/1-2.m3u8", "duracion_min": 28}]}]},
  {"id": 101, "titulo": "Amor en los Andes", "categoria": "Novelas", "tipo": "serie",
   "portada": "http://localhost:8765/portadas/amor-en-los-andes.png",
   "descripcion": "Dos familias del valle y un amor que cruza la cordillera.",
   "temporadas": [
    {"numero": 1, "capitulos": [
     {"id": 1011, "numero": 1, "titulo": "El regreso", "url": "https://media-host.example/vod/amor/1-1.m3u8", "fecha": "02/03/2026"},
     {"id": 1012, "numero": 2, "titulo": "La promesa", "url": "https://media-host.example/vod/amor/1-2.m3u8", "fecha": "09/03/2026"}]},
    {"numero": 2, "capitulos": [
     {"id": 1021, "numero": 1, "titulo": "Tormenta", "url": "https://media-host.example/vod/amor/2-1.m3u8", "fecha": "07/09/2026"},
     {"id": 1022, "numero": 2, "titulo": "La boda", "url": "https://media-host.example/vod/amor/2-2.m3u8", "fecha": "14/09/2026"},
     {"numero": 3, "url": "https://media-host.example/vod/amor/2-3.m3u8"}]}]},
  {"id": 301, "titulo": "El Último Tren", "categoria": "Películas", "tipo": "pelicula", "anio": 2021,
   "descripcion": "Un maquinista y su último viaje por la sierra.",
   "video": {"id": 3010, "url": "https://media-host.example/vod/ultimo-tren.m3u8", "duracion_min": 104}},
  {"id": 401, "titulo": "Gol Regional", "categoria": "Deportes", "tipo": "serie",
   "descripcion": "Resúmenes del fútbol de la región.",
   "temporadas": [
    {"numero": 1, "capitulos": [
     {"id": 4011, "numero": 1, "titulo": "Fecha 1", "url": "https://media-host.example/vod/gol/1-1.m3u8", "fecha": "10/10/2026"}]}]},
  {"id": 501, "titulo": "Noticias al Día", "categoria": "Noticias", "tipo": "serie",
   "descripcion": "Aún sin capítulos publicados.",
   "temporadas": [{"numero": 1, "capitulos": [{"numero": 1, "titulo": "Sin video"}]}]},
  {"id": 601, "titulo": "Historias del Valle", "categoria": "Series", "tipo": "serie",
   "descripcion": "Relatos de la gente del valle.",
   "temporadas": [
    {"numero": 1, "capitulos": [
     {"id": 6011, "numero": 1, "titulo": "La feria", "url": "https://media-host.example/vod/valle/1-1.m3u8", "fecha": "01/08/2026"}]}]},
  {"id": 701, "titulo": "Mundo Animado", "categoria": "Dibujos", "tipo": "serie",
   "descripcion": "Dibujos animados para toda la familia.",
   "temporadas": [
    {"numero": 1, "capitulos": [
     {"id": 7011, "numero": 1, "titulo": "El bosque", "url": "https://media-host.example/vod/animado/1-1.m3u8", "duracion_min": 12}]}]}
 ]
}
