(ns demo.greeting)

(defn greet [who]
  (str "Hello, " who "!"))
